/*
 * Shows a revolver that fires when its body is touched: a shot sound, a short vibration, smoke and
 * spark sprites, moved trigger and zend sprites, and a roll sprite that alternates between two
 * drawings on each shot. update sets shoot for a timed flash and shoot2 for as long as the touch
 * lasts. present reads those flags and roll to choose sprites. Back leads to PoliceChoose through
 * endScreen.
 */
package com.prinefen.crimefighters.Screens.Police;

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

public class Gun extends Screen {
	Camera2D cam;
	SpriteBatcher batcher;
	Vector2D touch;
	Rectangle trigger;
	/**
	 * shootTime counts seconds while shoot is true.
	 */
	float shootTime, testX, testY;
	/**
	 * shoot lasts about 0.1 s after a shot; shoot2 lasts until the next type 2 event.
	 */
	boolean shoot, shoot2, sahabSoundLocker;
	/**
	 * Toggled between 0 and 1 by every shot, choosing which roll drawing present uses.
	 */
	int roll;
	Vibrator vibrator;

	public Gun(Main main) {
		super(main);
		GLGraphics glGraphics = main.getGlGraphics();
		cam = new Camera2D(glGraphics, 800, 480);
		batcher = new SpriteBatcher(glGraphics, 10);
		touch = new Vector2D();
		trigger = new Rectangle(118, 90, 444, 281);
		vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
		roll = 0;
		sahabSoundLocker = true;
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvents> touchEvents = main.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvents event = touchEvents.get(i);
			if (event.type == 0) {
				touch.set(event.x, event.y);
				cam.touchToWorld(touch);
				if (Overlap.pointInRectangle(trigger, touch)) {
					// A shot sets both flags but does not reset shootTime, so a second shot inside
					// the window ends it sooner.
					shoot2 = true;
					shoot = true;
					if (roll == 1) {
						roll = 0;
					} else {
						roll = 1;
					}
					AssetsSounds.playSound(AssetsSounds.gun_shot);
					sahabSoundLocker = true;
				}
			}
			if (event.type == 1) {
				touch.set(event.x, event.y);
				cam.touchToWorld(touch);
				testX = touch.x;
				testY = touch.y;
			}
			if (event.type == 2) {
				shoot2 = false;
				sahabSoundLocker = true;
			}
		}
		// The phone vibrates for 50 ms on each frame of the window; with frames of 0.03 s,
		// shootTime goes 0.03, 0.06, 0.09, 0.12, so vibrate is called four times.
		if (shoot) {
			shootTime += deltaTime;
			vibrator.vibrate(50);
		}
		// This check comes after the add, so the frame that passes 0.1 still vibrates; resetting
		// to 0 readies the timer for the next shot.
		if (shootTime > .1f) {
			shoot = false;
			shootTime = 0;
		}
		if (endScreen) {
			main.setScreen(new PoliceChoose(main));
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = main.getGlGraphics().getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		cam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		batcher.beginBatch(AssetsPolice.policeBG);
		batcher.drawSprite(400, 240, 800, 480, AssetsPolice.policeBGR);
		batcher.endBatch();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Smoke comes from the effects texture in its own batch before the gun, so the gun sprites
		// drawn afterwards sit on top of it; spark and extra smoke show only while shoot is true.
		if (shoot2) {
			batcher.beginBatch(AssetsG.gunEffect);
			batcher.drawSprite(675, 436, 50, 100, AssetsG.gunSmoke1);
			if (shoot) {
				batcher.drawSprite(725, 407, 150, 200, AssetsG.gunSmoke3);
				batcher.drawSprite(725, 407, 150, 200, AssetsG.gunSmoke2);
				batcher.drawSprite(725, 390, 150, 200, AssetsG.gunSpark);
			}
			batcher.endBatch();
		}

		batcher.beginBatch(AssetsPolice.policeAtlas);

		if (shoot2) {
			batcher.drawSprite(290, 287, 100, 100, -40, AssetsPolice.gTrigger,
					0.38f, 0.19f);
			batcher.drawSprite(200, 390, 100, 100, AssetsPolice.zend);
			batcher.drawSprite(350, 250, 700, 400, AssetsPolice.gunBody);
		} else {
			batcher.drawSprite(290, 245, 100, 100, AssetsPolice.gTrigger);
			batcher.drawSprite(200, 390, 100, 100, 40, AssetsPolice.zend);
			batcher.drawSprite(350, 250, 700, 400, AssetsPolice.gunBody);
		}

		if (roll == 0) {
			batcher.drawSprite(322, 370, 200, -200, 2, AssetsPolice.roll);
		} else {
			batcher.drawSprite(323, 357, 200, 200, AssetsPolice.roll);
		}

		batcher.endBatch();

		gl.glDisable(GL10.GL_BLEND);

	}

	@Override
	public void resume() {
		AssetsPolice.reload_Police();
	}

	@Override
	public void pause() {

	}

	@Override
	public void back_Pressed() {
		endScreen = true;
	}

	@Override
	public void dispose() {

	}
}
