/*
 * Toggles the device flash from a flashlight picture: each type 0 touch inside the trigger area
 * flips the on flag, asks Main to switch the flash and plays the matching sound. present always
 * draws the flashlight and adds a lit sprite while on is 1. Leaving through the back button
 * switches the flash off before ArmyChoose replaces this screen, so the flash does not stay lit.
 */
package com.prinefen.crimefighters.Screens.Army;

import android.content.Context;
import android.os.Vibrator;

import com.prinefen.crimefighters.MainClasses.AssetsSounds;
import com.prinefen.crimefighters.MainClasses.Main;
import com.prinefen.crimefighters.MainClasses.Screen;
import com.prinefen.crimefighters.framwork.Design.GLGraphics;
import com.prinefen.crimefighters.framwork.GL.Camera2D;
import com.prinefen.crimefighters.framwork.GL.Overlap;
import com.prinefen.crimefighters.framwork.GL.Rectangle;
import com.prinefen.crimefighters.framwork.GL.SpriteBatcher;
import com.prinefen.crimefighters.framwork.GL.Vector2D;
import com.prinefen.crimefighters.framwork.Input.TouchEvents;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class LightA extends Screen {

	Camera2D cam;
	SpriteBatcher batcher;
	Vector2D touch;
	Rectangle trigger;
	Vibrator vibrator;
	/**
	 * 0 for off and 1 for on; it mirrors the last state requested from main.
	 */
	int on;
	float testX,testY;

	public LightA(Main main) {
		super(main);
		GLGraphics g = main.getGlGraphics();

		cam = new Camera2D(g, 800, 480);
		batcher = new SpriteBatcher(g, 10);
		touch = new Vector2D();
		trigger = new Rectangle(200, h(375), 550, 275);
		vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvents> events = main.getInput().getTouchEvents();
		int len = events.size();
		for (int i = 0; i < len; i++) {
			TouchEvents e = events.get(i);

			if (e.type == 0) {

				touch.set(e.x, e.y);
				cam.touchToWorld(touch);

				// toggle the device flash
				if (Overlap.pointInRectangle(trigger, touch)) {
				if(on ==0)
				{
					on=1;
					main.turnON_Flash();
					AssetsSounds.playSound(AssetsSounds.lightOn);
				}
				
				else
				{
					on=0;
				main.turnOFF_Flash();
					AssetsSounds.playSound(AssetsSounds.lightOff);
				}
				
				}

			}

			// Drags only record the touch position in testX and testY.
			if (e.type == 1) {
				touch.set(e.x, e.y);
				cam.touchToWorld(touch);
				
				testX=touch.x;
				testY=touch.y;
			}

			if (e.type == 2) {

			}
		}

		// turnOFF_Flash is called on exit whether the flash was on or not.
		if (endScreen) {
			main.turnOFF_Flash();
			main.setScreen(new ArmyChoose(main));
		}

	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = main.getGlGraphics().getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		cam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);

		batcher.beginBatch(AssetsArmy.armyBG);
		batcher.drawSprite(400, 240, 800, 480, AssetsArmy.armyBGR);
		batcher.endBatch();
		
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batcher.beginBatch(AssetsArmy.AtlasAS);
		
		batcher.drawSprite(453, 197, 600, 350, AssetsArmy.flashA);
		if(on==1)
		{
			batcher.drawSprite(453, 197, 600, 350, AssetsArmy.flashA);
			batcher.drawSprite(238,229,148,200, AssetsArmy.flashLightA);
		}
		batcher.endBatch();
		
		gl.glDisable(GL10.GL_BLEND);

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		// Army assets are reloaded on resume before the next present uses them.
		AssetsArmy.reload_Army();
		
	}

	@Override
	public void dispose() {

	}

	@Override
	public void back_Pressed() {
		endScreen = true;
	}

}
