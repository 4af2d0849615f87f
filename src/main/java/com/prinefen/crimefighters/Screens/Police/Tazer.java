/*
 * Shows a tazer that sparks, buzzes and plays a looping sound while the trigger area is held. A
 * type 0 touch inside trigger sets on and resumes the tazer sound. Any type 2 touch clears on,
 * resets the spark timer and stops the sound. update advances the spark timer and vibration,
 * present draws the on-state sprites from on and sparkState, and a back press stops the sound
 * before returning to PoliceChoose.
 */
package com.prinefen.crimefighters.Screens.Police;

import static com.prinefen.crimefighters.Screens.Police.AssetsPolice.*;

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

public class Tazer extends Screen {
	
	Camera2D cam;
	SpriteBatcher batcher;
	Vector2D touch;
	float testX, testY;
	Rectangle trigger;
	Vibrator vibrator;
	boolean on;
	float sparkTime;
	/**
	 * Selects which of two spark placements present draws: state 0 at (133, 162) with height -373,
	 * state 1 at (124, 300) with height 373.
	 */
	int sparkState;

	public Tazer(Main main) {
		super(main);
		
		GLGraphics glGraphics = main.getGlGraphics();
		cam = new Camera2D(glGraphics, 800, 480);
		batcher = new SpriteBatcher(glGraphics, 10);
		touch = new Vector2D();
		
		trigger = new Rectangle (366,215,300,100);
		vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
		// Looping is set once here, so resume_music keeps the sound going until stop() on a type 2
		// event or on leaving.
		AssetsSounds.tazer.setVolume(1);
		AssetsSounds.tazer.setLooping(true);
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvents> touchEvents = main.getInput().getTouchEvents();
		int len = touchEvents.size();
		for(int i=0;i<len;i++){
			TouchEvents event = touchEvents.get(i);
			// press on the trigger switches the tazer on
			if(event.type==0){
				touch.set(event.x, event.y);
				cam.touchToWorld(touch);
				if(Overlap.pointInRectangle(trigger, touch)){
					on=true;
					AssetsSounds.resume_music(AssetsSounds.tazer);
				}
			}
			if(event.type==1){
				touch.set(event.x, event.y);
				cam.touchToWorld(touch);
				testX=touch.x;
				testY=touch.y;
			}
			if(event.type==2){
				on=false;
				// sparkTime is cleared only here; sparkState keeps its last value, so the next
				// press starts from whichever spark was showing.
				sparkTime=0;
				AssetsSounds.tazer.stop();
			}
		}
		
		if(endScreen==true){
			AssetsSounds.tazer.stop();
			main.setScreen(new PoliceChoose(main));
		}
		if(on){
			sparkTime+=deltaTime;
			// Because sparkTime is not reset after passing 0.3 s, sparkState flips on every later
			// update while on holds. The 0 to 1 step returns before vibrating and the 1 to 0 step
			// falls through, so vibration then runs only every other frame.
			if(sparkTime>0.3f){
				if(sparkState==0){
					sparkState=1;
					return;
				}
				if(sparkState==1) sparkState=0;
			}
			vibrator.vibrate(10);
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = main.getGlGraphics().getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		cam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		
		batcher.beginBatch(policeBG);
		batcher.drawSprite(400, 240, 800, 480, policeBGR);
		batcher.endBatch();
		
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batcher.beginBatch(policeAtlas);
		batcher.drawSprite(445, 241, 646, 190, tazer);
		if(on){
			batcher.drawSprite(519, 267, 50, 25, tazerON);
			if(sparkState==0) batcher.drawSprite(133, 162, 348, -373, tazSpark);
			if(sparkState==1) batcher.drawSprite(124, 300, 348, 373, tazSpark);
			batcher.drawSprite(343, 254, 75, 50, tazerLED);
		}
		batcher.endBatch();
		
		gl.glDisable(GL10.GL_BLEND);
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		AssetsPolice.reload_Police();
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void back_Pressed() {
		endScreen=true;
	}

}
