/*
 * Shows handcuffs that open when the key area is touched and close when the upper band is touched,
 * with a sound for each. update maps type 0 touches into the 800 by 480 camera space and tests
 * them against the two rectangles. present draws either the open or the closed cuff image, plus
 * the key at a fixed spot. Back leads to PoliceChoose through endScreen.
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

public class CuffPolice extends Screen {
	Camera2D cam;
	SpriteBatcher batcher;
	Vector2D touch;
	/**
	 * trigger opens the cuffs and closing shuts them; both are in camera units, not screen pixels.
	 */
	Rectangle trigger, closing;
	/**
	 * False at start, so the screen first shows the closed cuffs.
	 */
	boolean open;
	float testX, testY;
	Vibrator vibrator;

	public CuffPolice(Main main) {
		super(main);
		GLGraphics glGraphics = main.getGlGraphics();
		cam = new Camera2D(glGraphics, 800, 480);
		batcher = new SpriteBatcher(glGraphics, 10);
		touch = new Vector2D();
		trigger = new Rectangle(358, 4, 300, 200);
		closing = new Rectangle(2, 240, 800, 100);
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
				// The two tests are separate ifs, so a touch inside both rectangles would open and
				// then close in the same event, leaving the cuffs closed after both sounds.
				if (Overlap.pointInRectangle(trigger, touch)) {
					open = true;
					// The open sound plays on every touch in trigger, even when the cuffs are
					// already open, since open is not checked first.
					AssetsSounds.playSound(AssetsSounds.cuff_open);
				}
				if (Overlap.pointInRectangle(closing, touch)) {
					open = false;
					AssetsSounds.playSound(AssetsSounds.cuff_close);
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
		batcher.beginBatch(AssetsPolice.policeAtlas);
		if (open) {
			batcher.drawSprite(402, 240, 800, 400, AssetsPolice.cuffOpen);
		} else {
			batcher.drawSprite(411, 290, 800, 300, AssetsPolice.cuff);
		}
		// The key is drawn after the cuff in the same batch, so it sits on top of it.
		batcher.drawSprite(408, 54, 100, 100, AssetsPolice.cuffKey);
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
