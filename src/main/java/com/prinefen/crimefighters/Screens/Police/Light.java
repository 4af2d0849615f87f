/*
 * Shows the police background with a flashlight sprite, and a press on a fixed area switches the
 * device flash on and off. update maps type 0 touches through the 800 by 480 camera and flips the
 * on flag when they land in trigger. It then calls Main to drive the flash and plays the matching
 * sound, and present draws the lit or unlit sprite from that same flag. A back press only sets
 * endScreen; the next update switches the flash off and returns to PoliceChoose.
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

public class Light extends Screen {
	
	Camera2D cam;
	SpriteBatcher batcher;
	Vector2D touch;
	float testX, testY;
	Rectangle trigger;
	Vibrator vibrator;
	/**
	 * Holds the flash state this screen last requested; it starts false, so the first press inside
	 * trigger turns the flash on.
	 */
	boolean on;

	public Light(Main main) {
		super(main);
		
		GLGraphics glGraphics = main.getGlGraphics();
		cam = new Camera2D(glGraphics, 800, 480);
		batcher = new SpriteBatcher(glGraphics, 10);
		touch = new Vector2D();
		
		trigger = new Rectangle(350, 80, 300, 300);
		
		vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvents> touchEvents = main.getInput().getTouchEvents();
		int len = touchEvents.size();
		for(int i=0;i<len;i++){
			TouchEvents event = touchEvents.get(i);
			// press toggles the flash
			if(event.type==0){
				touch.set(event.x, event.y);
				cam.touchToWorld(touch);
				if(Overlap.pointInRectangle(trigger, touch)){
					// Each press inside the area flips the state, so two presses arriving in one
					// batch of events cancel out.
					if(on==false){
						on=true;
						main.turnON_Flash();
						AssetsSounds.playSound(AssetsSounds.lightOn);
					}
					else{
						on=false;
						main.turnOFF_Flash();
						AssetsSounds.playSound(AssetsSounds.lightOff);
					}
				}
			}
			if(event.type==1){
				touch.set(event.x, event.y);
				cam.touchToWorld(touch);
				testX=touch.x;
				testY=touch.y;
			}
		}
		
		if(endScreen==true){
			// Switching the flash off here, whatever on holds, keeps this screen from leaving the
			// light on when it hands over to the menu.
			main.turnOFF_Flash();
			main.setScreen(new PoliceChoose(main));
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
		
		// Blending is enabled only after the opaque background and turned off again at the end of
		// present, so the next frame's background is drawn with blending off.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batcher.beginBatch(policeAtlas);
		if(on) batcher.drawSprite(396, 215, 600, 300, lightON);
		else batcher.drawSprite(396, 225, 600, 300, lightOFF);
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
