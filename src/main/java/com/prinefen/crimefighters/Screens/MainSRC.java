/*
 * Main menu screen with an about overlay. On type 2 events, while the overlay is hidden, play
 * opens ChooseGame and about shows the overlay; while it is shown, the more and privacy rectangles
 * call into Main, and any tap closes it. present draws the menu and then, when showAbout is set,
 * the overlay with alpha blending on top. Back closes the overlay first and otherwise calls
 * main.load_interADS.
 */
package com.prinefen.crimefighters.Screens;

import android.content.Context;
import android.os.Vibrator;

import com.prinefen.crimefighters.MainClasses.AssetsG;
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

public class MainSRC extends Screen{
	
	Camera2D cam;
	SpriteBatcher batcher;
	Vector2D touch;
	Rectangle play, about, more, privacy_Policy;
	
	Vibrator v;
	/**
	 * showAbout chooses both which rectangles respond to taps and whether the overlay is drawn.
	 */
	boolean showAbout;
	float testX, testY;
	
	public MainSRC(Main main) {
		super(main);
		
		GLGraphics glGraphics	=	main.getGlGraphics();
		cam	=	new Camera2D(glGraphics, 800, 480);
		batcher		=	new SpriteBatcher(glGraphics, 10);
		touch				=	new Vector2D();
		
		play	=	new Rectangle(450, h(420), 120, 380);
		about	=	new Rectangle(610, 144, 55, 190);
		more	=	new Rectangle(555, 167, 60, 160);
		privacy_Policy	=	new Rectangle(500, 95, 100, 30);
		//----- vibration -------
		v = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvents> touchEvents		=	main.getInput().getTouchEvents();
		int len	=	touchEvents.size();
		for(int i=0;i < len;i++){
			TouchEvents event	=	touchEvents.get(i);
			// Type 1 events only keep the latest world position in testX and testY.
			if(event.type == 1){
				touch.set(event.x, event.y);
				cam.touchToWorld(touch);
				testX = touch.x;
				testY = touch.y;
			}
			
			if(event.type == 2){
				touch.set(event.x, event.y);
				cam.touchToWorld(touch);
				// Branching on showAbout keeps play and about from reacting to taps while the
				// overlay covers them. The flag is read on each event, so a tap on about affects
				// the later events in the same list.
				if(!showAbout){
					if(Overlap.pointInRectangle(play, touch)){
						main.setScreen(new ChooseGame(main));
					}
					if(Overlap.pointInRectangle(about, touch)){
						showAbout	=	true;
					}
				} else {
					// Thanks to the else-if chain, one tap runs at most one action, and every tap
					// closes the overlay whether it hits a rectangle or not.
					if(Overlap.pointInRectangle(more, touch)){
						main.more_apps();
						showAbout	=	false;
					} else
					if(Overlap.pointInRectangle(privacy_Policy, touch)){
						main.privacy_Policy();
						showAbout	=	false;
					} else
						showAbout	=	false;
				}
			}
		}
		
		if(endScreen){
			
		}
	}

	@Override
	public void present(float deltaTime) {
		
		GL10 gl	=	main.getGlGraphics().getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		cam.setViewportAndMatrices();
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		batcher.beginBatch(AssetsG.mainS);
		batcher.drawSprite(400, 240, 800, 480, AssetsG.mainSR);
		batcher.endBatch();
		
		// Blending lets the transparent parts of the overlay show the menu beneath; it is switched
		// off again after the overlay.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		if(showAbout){
			batcher.beginBatch(AssetsG.about);
			batcher.drawSprite(400, 240, 800, 480, AssetsG.aboutR);
			batcher.endBatch();
			
		}
		
		gl.glDisable(GL10.GL_BLEND);
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		AssetsG.reload_main();
	}

	@Override
	public void dispose() {	}
	
	/**
	 * Back first closes the overlay, and only when it is already closed does it call
	 * load_interADS.
	 */
	public void back_Pressed(){
		if(showAbout){
			showAbout	=	false;
		} else {
			main.load_interADS();
		}
	}

}
