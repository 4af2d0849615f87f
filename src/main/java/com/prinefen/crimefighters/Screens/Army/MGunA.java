/*
 * Simulates an automatic rifle: racking the slide to x=600 loads twenty rounds, and holding the
 * trigger fires them one after another with a looping shot sound and short vibrations. update
 * keeps the slide position, the round count and two timers, one for how long a shot lasts and one
 * for the pause before the next. present draws from those fields, shifting parts while a round
 * fires and moving the ejected bullet. The looping sound is stopped on release, on an empty
 * magazine and on leaving the screen.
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

public class MGunA extends Screen {

	Camera2D cam;
	SpriteBatcher batcher;
	Vector2D touch;
	Rectangle trigger, sahab;
	Vibrator vibrator;
	boolean sahabLocker;
	/**
	 * shotTime times the current shot; shotTime2 times the pause before the next automatic shot.
	 */
	float shotTime,shotTime2;
	boolean MoveTrigger;
	boolean triggered;
	float sahabX;
	int []shotInds;
	short shots;
	/**
	 * X of the first magazine round; the rest are placed to its left.
	 */
	final short firstXshotInds = 779;
	float testX,testY;
	float sahabXC;
	float bulletX,bulletY,bulletR;
	boolean throwShot;
	boolean sahabSoundLocker;

	public MGunA(Main main) {
		super(main);
		
		GLGraphics g = main.getGlGraphics();

		cam = new Camera2D(g, 800, 480);
		batcher = new SpriteBatcher(g, 100);
		touch = new Vector2D();
		trigger = new Rectangle(451,184,137,67);
		sahab = new Rectangle(470,277,190,70);
		vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
		
		shotInds = new int[20];
		shots=0;
		sahabX=528;
		sahabLocker=true;
		sahabSoundLocker=true;
		AssetsSounds.m16_shot.setVolume(1);
		// Looping keeps the sound running through automatic fire until one of the explicit stop
		// calls ends it.
		AssetsSounds.m16_shot.setLooping(true);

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
						sahabSoundLocker=true;
						AssetsSounds.resume_music(AssetsSounds.m16_shot);
					}
					
				}
				
				if(Overlap.pointInRectangle(sahab, touch))
				{
					if (touch.x <528)
					{
					// Same grab offset as the pistol, measured from the rest position 528.
					sahabXC = 528 - touch.x;	
					}
				}

			}

			if (e.type == 1) {
				touch.set(e.x, e.y);
				cam.touchToWorld(touch);
				testX=touch.x;
				testY=touch.y;

				if (sahabLocker) {
					if (touch.x <528)
					{
					sahabX = touch.x + sahabXC;
					}
					
					if(touch.x>=528)
					{
						sahabX=touch.x;
					}
				}
			}

			if (e.type == 2) {
				MoveTrigger = false;
				sahabLocker=true;
				sahabX=528;
				sahabSoundLocker=true;
				// Releasing ends automatic fire by clearing MoveTrigger, and stops the looping
				// sound.
				AssetsSounds.m16_shot.stop();

			}
		}

		if(sahabX<528)
		{
			sahabX=528;
		}
		
		// slide pulled all the way back: reload the magazine
		if(sahabX>=600)
		{
			sahabX=600;
			// Reaching 600 refills to twenty whatever was left; the sound flag limits the reload
			// sound to one play per pull.
			shots=20;
			if(sahabSoundLocker)
			{
			AssetsSounds.playSound(AssetsSounds.m16_reload);
			sahabSoundLocker=false;
			}
		}
			
		if (triggered) {
		shotTime+=deltaTime;
		vibrator.vibrate(15);
		}
		
		// After a round has fired for more than 0.11 s, triggered clears and an ejected bullet
		// starts at (471, 281).
		if(shotTime>0.11)
		{
			shotTime=0;	
			triggered=false;
			
			bulletX=471;
			bulletY=281;
			bulletR=0;
			
			throwShot=true;
		}
		
		// automatic fire while the trigger is held
		if(MoveTrigger && !triggered)
		{
			if(shots>0)
			{
			shotTime2+=deltaTime;
			}
		}	
		
		// A held trigger alternates a little over 0.11 s firing with a little over 0.11 s waiting,
		// so it fires about one round per 0.22 s and spends twenty rounds in roughly 4.4 s.
		if(shotTime2>0.11)
		{
			shotTime2=0;
			triggered=true;
			shots--;
		}
		
		// Checked every frame, so the looping sound ends as soon as the magazine is empty even
		// with the trigger still held.
		if(shots<=0)
		{
			AssetsSounds.m16_shot.stop();
		}
		if(bulletY<0)
		{
			throwShot=false;
		}
		
		if (endScreen) {
			AssetsSounds.m16_shot.stop();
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
		
		// Effects are drawn in their own batch before the atlas batch, so they appear beneath the
		// gun.
		fx();
		
		batcher.beginBatch(AssetsArmy.AtlasAS);
		
		if(!MoveTrigger)
		{
		batcher.drawSprite(522, 229, 50, 50, AssetsArmy.mGunTriggerA);
		}
		
		else
		{
			// While a round fires the held trigger is drawn 5 units further right than when it is
			// merely held.
			if(triggered)
			{
				batcher.drawSprite(534, 234, 50, 50,40, AssetsArmy.mGunTriggerA);
			}
			
			else
			{
			batcher.drawSprite(529, 234, 50, 50,40, AssetsArmy.mGunTriggerA);
			}
			
		}
		
		
		if(triggered)
		{
			batcher.drawSprite(5+sahabX, 298, 25, 100,90, AssetsArmy.mGunSahabA);
		}
		
		else
		{
		batcher.drawSprite(sahabX, 298, 25, 100,90, AssetsArmy.mGunSahabA);
		}
	
		
		// While firing, the metal part moves from x=481 to 522 and the body from 401 to 406,
		// showing recoil.
		if(triggered)
		{
			batcher.drawSprite(522, 277, 102, 52, AssetsArmy.mGunMetalA);
			batcher.drawSprite(406, 250, 848, 200, AssetsArmy.mGunA);
		}
		
		else
		{
			batcher.drawSprite(481, 277, 102, 52, AssetsArmy.mGunMetalA);
			batcher.drawSprite(401, 250, 848, 200, AssetsArmy.mGunA);
		}	
		
		move_bullet(deltaTime);
		
		// Rounds sit 30 apart leftwards from 779, so a full load of twenty runs from 779 to 209,
		// and shotInds has exactly twenty slots.
		for (int i = 0; i < shots; i++) {
			shotInds[i] = (firstXshotInds) - i * 30;
			batcher.drawSprite(shotInds[i], 32, 25, 75, AssetsArmy.mGunBulletA);
        }
		
		batcher.endBatch();
		
		gl.glDisable(GL10.GL_BLEND);
	}

	 private void fx() {
			if(triggered)
			{
				batcher.beginBatch(AssetsG.gunEffect);
				
				batcher.drawSprite(0,281,-50,200, AssetsG.gunSmoke1);
				batcher.drawSprite(0,281,-150,200, AssetsG.gunSmoke2);
				batcher.drawSprite(0,281,-150,200, AssetsG.gunSmoke3);
				batcher.drawSprite(0,281,-150,200, AssetsG.gunSpark);
				
				batcher.endBatch();
			}
			
		}
	
	/**
	 * Called from present inside the atlas batch; the bullet moves 500 right and 600 down per
	 * second of deltaTime while its rotation grows by 700 per second.
	 */
	private void move_bullet(float deltaTime) {
		if(throwShot) {
			
			bulletX+=500*deltaTime;
			bulletY-=600*deltaTime;
			bulletR+=700*deltaTime;
			batcher.drawSprite(bulletX, bulletY, 50, 25,bulletR, AssetsArmy.mGunEBulletA);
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
