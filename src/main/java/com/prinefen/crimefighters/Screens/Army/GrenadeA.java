/*
 * Grenade screen: a tap inside the trigger rectangle arms the grenade, plays two sounds and starts
 * a 3 second fuse. While it is armed the sprite jumps up on single frames; when the fuse runs out
 * a full-screen explosion is shown with a bomb sound for 3 seconds, and then every flag resets.
 * update moves the timers and flags forward, and present only reads them to pick what to draw. It
 * needs the static AssetsArmy textures loaded by ArmyChoose and not yet disposed, and back leads
 * to a new ArmyChoose.
 */
package com.prinefen.crimefighters.Screens.Army;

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

public class GrenadeA extends Screen{

	Camera2D cam;
	SpriteBatcher batcher;
	Vector2D touch;
	Rectangle trigger;
	
	Vibrator v;
	
	float testX, testY;
	/**
	 * on means armed, from the tap until the reset; explode covers the explosion phase.
	 */
	boolean on, explode;
	/**
	 * timer counts the armed fuse time in seconds, and exTime counts how long the explosion has
	 * lasted.
	 */
	float timer, exTime;
	/**
	 * vTimer paces the shake frames while the grenade is armed.
	 */
	float vTimer;
	boolean  move;
	
	/**
	 * explodeSound lets the bomb sound play only once per explosion; the arming tap and the reset
	 * set it back to true.
	 */
	boolean explodeSound;
	
	public GrenadeA(Main main) {
		super(main);
		
		GLGraphics glGraphics	=	main.getGlGraphics();
		cam	=	new Camera2D(glGraphics, 800, 480);
		batcher		=	new SpriteBatcher(glGraphics, 10);
		touch				=	new Vector2D();
		trigger		=	new Rectangle(210, 190, 395, 216);
		
		// vibration
		v = (Vibrator) main.getSystemService(Main.VIBRATOR_SERVICE);
		
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvents> touchEvents	=	main.getInput().getTouchEvents();
		int len	=	touchEvents.size();
		for(int i=0;i < len;i++){
			TouchEvents event	=	touchEvents.get(i);
			if(event.type == 0){
				touch.set(event.x, event.y);
				cam.touchToWorld(touch);
				if(Overlap.pointInRectangle(trigger, touch)){
					// The !on guard ignores further taps during the fuse or the explosion, so the
					// arming sounds play once per cycle.
					if(!on){
						on	 = true;
						
						AssetsSounds.playSound(AssetsSounds.grenade_open);
						AssetsSounds.playSound(AssetsSounds.grenade_throw);
						explodeSound	=	true;
					}
				}
			}
			
			if(event.type == 1){
				touch.set(event.x, event.y);
				cam.touchToWorld(touch);
				testX = touch.x;
				testY = touch.y;
			}
		}
		
		// All timers stand still until the grenade is armed.
		if(on){
			vTimer	+=	deltaTime;
			timer	+=	deltaTime;
		}
		
		// move is true only in the frame where vTimer passes 0.15, and then vTimer restarts. At
		// about 0.0167 seconds per update that is about every ninth or tenth frame.
		if(vTimer > 0.15d){
			move	=	true;
			vTimer	=	0;
		} else move	=	false;
		
		// timer restarts when explode is set, but exTime already gets deltaTime in that same
		// update, so exTime stays one step ahead and the reset below clears timer before it can
		// fire again.
		if(timer > 3f){
			explode	=	true;
			timer	=	0;
		}
		
		// The bomb sound plays in the first explosion frame only, because explodeSound is cleared
		// right after.
		if(explode){
			exTime	+=	deltaTime;
			if(explodeSound){
				AssetsSounds.playSound(AssetsSounds.bomb);
				explodeSound	=	false;
			}
		}
			
			// After 3 units of explosion the grenade goes back to its unarmed state, its fuse timer
			// is cleared and the bomb sound is re-armed.
			if(exTime > 3f){
				explode		=	false;
				on		=	false;
				exTime	=	0;
				timer	=	0;
				explodeSound	=	true;
			}
		
		// The new ArmyChoose reloads the army textures, after disposing the current ones, in its
		// constructor.
		if(endScreen){
			main.setScreen(new ArmyChoose(main));
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl	=	main.getGlGraphics().getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		cam.setViewportAndMatrices();
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		// The opaque background is drawn before blending is switched on.
		batcher.beginBatch(AssetsArmy.armyBG);
		batcher.drawSprite(400, 240, 800, 480, AssetsArmy.armyBGR);
		batcher.endBatch();
		// Alpha blending is needed for the transparent edges of the atlas sprites drawn over the
		// background.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batcher.beginBatch(AssetsArmy.AtlasAS);
		// Three looks come from the flags. Unarmed shows bomb, shine and ring. Armed shows bomb
		// and shine without the ring. In a move frame both sprites are drawn 15 units higher (225
		// against 210, 268 against 253), which makes the grenade jump.
		if(!explode){
			if(!move){
		//bomb
				batcher.drawSprite(460, 210, 648, 300, AssetsArmy.bombA);
		//bombShing
				batcher.drawSprite(418, 253, 548, 300, AssetsArmy.bombshingA);
		//bombRing
				if(!on)
					batcher.drawSprite(314, 315, 248, 200, AssetsArmy.bombRingA);
			
			} else {
				batcher.drawSprite(460, 225, 648, 300, AssetsArmy.bombA);
				batcher.drawSprite(418, 268, 548, 300, AssetsArmy.bombshingA);
			}
		} else {
			// In the explosion branch a batch on bombEX is begun while the AtlasAS batch is still
			// open, and the single endBatch below is shared by both branches.
			batcher.beginBatch(AssetsArmy.bombEX);
			batcher.drawSprite(400, 240, 800, 480, AssetsArmy.bombEXR);
		}
		batcher.endBatch();
		// Blending is switched off again, so each frame starts with it disabled.
		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void pause() {	}

	@Override
	public void resume() {
		AssetsArmy.reload_Army();
	}

	@Override
	public void dispose() {	}
	
	public void back_Pressed(){
		endScreen	=	true;
	}

}
