/*
 * Shows a police baton that swings when the player touches it and plays a strike sound. update
 * turns type 0 touches inside trigger into the swung state and type 2 events back into rest.
 * present draws the cudgel at one of two positions and angles according to that state. Back sets
 * endScreen, which update answers by opening PoliceChoose.
 */
package com.prinefen.crimefighters.Screens.Police;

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

public class Baton extends Screen {
	Camera2D cam;
	SpriteBatcher batcher;
	Vector2D touch;
	Rectangle trigger;
	/**
	 * True from a touch that hit the trigger until the next type 2 event.
	 */
	boolean on;
	float testX, testY;
	Vibrator vibrator;

	public Baton(Main main) {
		super(main);
		GLGraphics glGraphics = main.getGlGraphics();
		cam = new Camera2D(glGraphics, 800, 480);
		batcher = new SpriteBatcher(glGraphics, 10);
		touch = new Vector2D();
		trigger = new Rectangle(131, 73, 500, 250);
		vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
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
					// The sound plays only on the change from rest to swung, so repeated type 0
					// touches during one swing stay silent until a type 2 event resets on.
					if (!on) {
						on = true;
						AssetsSounds.playSound(AssetsSounds.baton);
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
				// Any type 2 event resets the swing, wherever it lands, since no position test is
				// made here.
				on = false;
			}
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
		// The background goes in its own batch before blending is enabled; the cudgel is then
		// drawn from the atlas with alpha blending.
		batcher.beginBatch(AssetsPolice.policeBG);
		batcher.drawSprite(400, 240, 800, 480, AssetsPolice.policeBGR);
		batcher.endBatch();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		batcher.beginBatch(AssetsPolice.policeAtlas);

		if (!on) {
			batcher.drawSprite(506, 462, -250, -720, 45, AssetsPolice.cudgel);
		} else {
			batcher.drawSprite(378, 215, -250, -720, 110, AssetsPolice.cudgel);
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
