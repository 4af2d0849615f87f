/*
 * Simulates a pistol on an 800×480 camera: dragging the slide back to its limit loads nine rounds,
 * each press on the trigger area spends one, and each shot holds the slide back, vibrates and then
 * throws an ejected bullet sprite. update turns the frame's touch events into the slide position,
 * the round count and the shot timer. present draws from those same fields and also advances the
 * ejected bullet, so the bullet moves once per drawn frame. back_Pressed only raises endScreen,
 * and the next update switches to ArmyChoose.
 */
package com.prinefen.crimefighters.Screens.Army;

import android.content.Context;
import android.os.Vibrator;

import com.prinefen.crimefighters.MainClasses.AssetsG;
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

public class GunA extends Screen {

	Camera2D cam;
	SpriteBatcher batcher;
	Vector2D touch;
	Rectangle trigger, sahab;
	Vibrator vibrator;
	/**
	 * When true the slide follows drags; a press on the trigger clears it and a type 2 event sets
	 * it again, so the slide cannot be racked while the trigger is held.
	 */
	boolean sahabLocker;
	float shotTime;
	boolean MoveTrigger;
	boolean triggered;
	float sahabX;
	int []shotInds;
	short shots;
	final short firstXshotInds = 30;
	float testX,testY;
	/**
	 * Distance from a grab point left of the rest position 376 to the slide, added back on drags
	 * so the slide keeps its place under the finger.
	 */
	float sahabXC;
	float bulletX,bulletY,bulletR;
	boolean throwShot;
	/**
	 * Lets the reload sound play once per pull: it is cleared after the sound plays and re-armed
	 * by each shot and each type 2 event.
	 */
	boolean sahabSoundLocker;

	public GunA(Main main) {
		super(main);
		
		GLGraphics g = main.getGlGraphics();

		cam = new Camera2D(g, 800, 480);
		batcher = new SpriteBatcher(g, 100);
		touch = new Vector2D();
		trigger = new Rectangle(300, h(300), 275, 175);
		sahab = new Rectangle(125,h(100),525,70);
		vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
		
		shotInds = new int[9];
		shots=0;
		sahabX=376;
		sahabLocker=true;
		sahabSoundLocker=true;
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
					MoveTrigger = true;
					sahabLocker=false;
					
					if(shots>0)
					{
						triggered=true;
						shots--;
						
						AssetsSounds.playSound(AssetsSounds.gun_shot);
						sahabSoundLocker=true;
					}
					
				}
				
				if(Overlap.pointInRectangle(sahab, touch))
				{
					if (touch.x <376)
					{
					// Example: grabbing at x=300 stores 76, so a later drag to x=350 puts the
					// slide at 426.
					sahabXC = 376 - touch.x;	
					}
				}

			}

			if (e.type == 1) {
				touch.set(e.x, e.y);
				cam.touchToWorld(touch);
				testX=touch.x;
				testY=touch.y;

				if (sahabLocker) {
					if (touch.x <376)
					{
					sahabX = touch.x + sahabXC;
					}
					
					if(touch.x>=376)
					{
						sahabX=touch.x;
					}
				}
			}

			if (e.type == 2) {
				MoveTrigger = false;
				sahabLocker=true;
				sahabX=376;
				sahabSoundLocker=true;

			}

		}

		if(sahabX<376)
		{
			sahabX=376;
		}
		
		// slide pulled all the way back: reload the magazine
		if(sahabX>=440)
		{
			sahabX=440;
			// Reaching 440 refills to nine whatever was left, and the sound flag keeps the reload
			// sound to one play while the slide is held at the limit.
			shots=9;
			if(sahabSoundLocker)
			{
			AssetsSounds.playSound(AssetsSounds.gun_reload);
			sahabSoundLocker=false;
			}
		}
			
		if (triggered) {
		shotTime+=deltaTime;
		// A 50 ms vibration is requested on every frame for as long as the shot lasts.
		vibrator.vibrate(50);
		}
		
		// Once a shot has lasted more than 0.11 s the slide returns to rest and a new ejected
		// bullet starts at (455, 397) with no rotation.
		if(shotTime>0.11)
		{
			shotTime=0;	
			triggered=false;
			sahabX=376;
			
			bulletX=455;
			bulletY=397;
			bulletR=0;
			
			throwShot=true;
		}
		
		// Falling at 600 units per second from y=397, the bullet passes below 0 after about 0.66
		// s.
		if(bulletY<0)
		{
			throwShot=false;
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
		
		if(!MoveTrigger)
		{
		batcher.drawSprite(413, 281, 100, 100, AssetsArmy.gunTriggerA);
		}
		
		else
		{
			batcher.drawSprite(430, 285, 100, 100,40, AssetsArmy.gunTriggerA);
			
		}
		
		batcher.drawSprite(416, 232, 600, 400, AssetsArmy.gunBodyA);
		
		// While a shot lasts the slide is drawn at the 440 limit whatever sahabX holds.
		if(triggered)
		{
			batcher.drawSprite(440, 378, 525, 150, AssetsArmy.gunSahabA);
		}
		
		else
		{
		batcher.drawSprite(sahabX, 378, 525, 150, AssetsArmy.gunSahabA);
		}
		
		move_bullet(deltaTime);
		
		// Rounds are laid out 50 apart from x=30, so a full load runs from 30 to 430.
		for (int i = 0; i < shots; i++) {
			
			shotInds[i]= i*50+firstXshotInds;
			batcher.drawSprite(shotInds[i], 51, 50, 100, AssetsArmy.gunbulletA);
		}
		
		batcher.endBatch();
	
		
	// The muzzle effects use another texture, so they need their own batch after the atlas batch
	// has ended.
	if(triggered)
	{
		batcher.beginBatch(AssetsG.gunEffect);
		
		batcher.drawSprite(71,385,-50,200, AssetsG.gunSmoke1);
		batcher.drawSprite(71,385,-150,200, AssetsG.gunSmoke2);
		batcher.drawSprite(71,385,-150,200, AssetsG.gunSmoke3);
		batcher.drawSprite(71,385,-150,200, AssetsG.gunSpark);
		
		batcher.endBatch();
	}	
		gl.glDisable(GL10.GL_BLEND);
		
	}

	 /**
	  * Called from present inside the atlas batch, so it must run between beginBatch and endBatch;
	  * each call moves the bullet 500 right and 600 down per second of deltaTime.
	  */
	 private void move_bullet(float deltaTime) {
		if(throwShot) {
			
			bulletX+=500*deltaTime;
			bulletY-=600*deltaTime;
			bulletR+=700*deltaTime;
			batcher.drawSprite(bulletX, bulletY, 75, 25,bulletR, AssetsArmy.gunEbulletA);
		}
		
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
