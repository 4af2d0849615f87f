/*
 * Simulates a folding knife whose cover hides the blade: dragging the cover left past x=55 opens
 * the knife, and a press on the knife area while it is open closes it again. update keeps the
 * cover's x position, the open flag and two one-shot sound flags. present always draws the blade
 * and draws the cover only while closed. The back button only sets endScreen, which the next
 * update acts on.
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

public class KnifeA extends Screen {

	Camera2D cam;
	SpriteBatcher batcher;
	Vector2D touch;
	Rectangle trigger;
	Vibrator vibrator;
	/**
	 * 1 while open and 0 while closed; present hides the cover when it is 1.
	 */
	int on;
	/**
	 * xpo is the cover's centre x, resting at 250; xpoC is how far right of 250 the cover was
	 * grabbed, so a drag keeps that gap instead of snapping the cover to the finger.
	 */
	float xpo,xpoC;
	float testX,testY;
	boolean contPulling;
	boolean soundC,soundO;

	public KnifeA(Main main) {
		super(main);
		GLGraphics g = main.getGlGraphics();

		cam = new Camera2D(g, 800, 480);
		batcher = new SpriteBatcher(g, 10);
		touch = new Vector2D();
		trigger = new Rectangle(100, h(300), 400, 200);
		vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
		 
		xpo=250;
		
		soundC=true;
		soundO=true;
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

				if (Overlap.pointInRectangle(trigger, touch)) {
				if(on ==1)
				{
					on=0;
					
					if(soundC)
					{
					AssetsSounds.playSound(AssetsSounds.knife_close);	
					soundC = false;
					}
					
				}
				
				if(touch.x>250)
				{
					// Example: a press at x=400 stores 150; a drag to x=200 then gives xpo=50,
					// which is below 55 and opens the knife.
					xpoC = touch.x - 250;
					contPulling=true;
				}
				
				}

			}

			if (e.type == 1) {
				
				touch.set(e.x, e.y);
				cam.touchToWorld(touch);
				
				testX=touch.x;
				testY=touch.y;
				
				if(contPulling)
				{
					xpo = touch.x - xpoC;
				}
				
				else
				{
					xpo = touch.x;
				}
				
				// The cover can be dragged left but never right of its resting place.
				if(xpo>250)
				{
					xpo=250;
				}
				
				// cover pulled far enough: knife is open
				if(xpo<55)
				{
					on=1;
					if(soundO)
					{
					AssetsSounds.playSound(AssetsSounds.knife_open);
					soundO = false;
					}
					
				}
				
				
			}

			// Releasing puts the cover back and re-arms both sounds, so each plays at most once
			// per gesture.
			if (e.type == 2) {
				
				xpo=250;
				contPulling=false;
				
				soundC = true;
				soundO = true;
			}
		}

		if (endScreen) {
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
		
		batcher.drawSprite(425, 213, 725, 175, AssetsArmy.knifeA);
		if(on==0)
		{
			batcher.drawSprite(xpo, 225, 425, 125, AssetsArmy.knifeCoverA);
		}
		
		batcher.endBatch();
		
		gl.glDisable(GL10.GL_BLEND);

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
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
