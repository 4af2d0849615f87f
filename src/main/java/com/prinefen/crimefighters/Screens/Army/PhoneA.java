/*
 * Shows an army radio handset over the army background and lets a tap on the handset switch a
 * looping radio sound on and off. update reads the frame's touch events, maps each into the 800 by
 * 480 camera space and flips the on state, while present draws the handset and, only when on is 1,
 * a green indicator sprite on it. The back key sets endScreen, which update handles by stopping
 * the radio and opening ArmyChoose.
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

public class PhoneA extends Screen {

	Camera2D cam;
	SpriteBatcher batcher;
	Vector2D touch;
	Rectangle trigger;
	float testX, testY;
	Vibrator vibrator;
	/**
	 * Radio state, 0 for off and 1 for on; it starts at 0 by Java default, so the first tap on the
	 * handset turns the radio on.
	 */
	int on;

	public PhoneA(Main main) {
		super(main);
		GLGraphics glGraphics = main.getGlGraphics();
		cam = new Camera2D(glGraphics, 800, 480);
		batcher = new SpriteBatcher(glGraphics, 10);
		touch = new Vector2D();
		trigger = new Rectangle(100, h(400), 625, 325);
		vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
		// Volume and looping are set once here, so once started the radio keeps repeating until
		// update stops it.
		AssetsSounds.armyRadio.setVolume(1);
		AssetsSounds.armyRadio.setLooping(true);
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
				// Only type 0 events inside trigger toggle the radio, each such tap alternating
				// between starting and stopping it.
				if (Overlap.pointInRectangle(trigger, touch)) {
					if (on == 0) {
						on = 1;
						AssetsSounds.resume_music(AssetsSounds.armyRadio);
					} else {
						on = 0;
						AssetsSounds.armyRadio.stop();
					}
				}
			}
			if (event.type == 1) {
				touch.set(event.x, event.y);
				cam.touchToWorld(touch);
				testX = touch.x;
				testY = touch.y;
			}
			if (event.type == 2) {
			}
		}
		// The looping radio is stopped before the switch; otherwise it would keep playing on
		// ArmyChoose.
		if (endScreen) {
			AssetsSounds.armyRadio.stop();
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
		batcher.drawSprite(405, 225, 650, 400, AssetsArmy.phoneA);
		if (on == 1){
			batcher.drawSprite(366, 263, 100, 100, AssetsArmy.phoneGreenA);
		}
		batcher.endBatch();
		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void resume() {
		AssetsArmy.reload_Army();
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
