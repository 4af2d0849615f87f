/*
 * Army menu screen: it loads the army textures when it is built, draws one full-screen background,
 * and turns a tap inside one of its rectangles into a switch to the matching weapon screen. Touch
 * points are mapped into the 800 by 480 camera world before the hit tests, so the rectangles are
 * in world units. Back sets endScreen, and the next update disposes the army textures and goes to
 * ChooseGame. GrenadeA draws from the same static AssetsArmy textures that this constructor loads.
 */
package com.prinefen.crimefighters.Screens.Army;

import android.content.Context;
import android.os.Vibrator;

import com.prinefen.crimefighters.MainClasses.Main;
import com.prinefen.crimefighters.MainClasses.Screen;
import com.prinefen.crimefighters.Screens.ChooseGame;
import com.prinefen.crimefighters.framwork.Design.GLGraphics;
import com.prinefen.crimefighters.framwork.GL.Camera2D;
import com.prinefen.crimefighters.framwork.GL.Overlap;
import com.prinefen.crimefighters.framwork.GL.Rectangle;
import com.prinefen.crimefighters.framwork.GL.SpriteBatcher;
import com.prinefen.crimefighters.framwork.GL.Vector2D;
import com.prinefen.crimefighters.framwork.Input.TouchEvents;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class ArmyChoose extends Screen{

	Camera2D cam;
	SpriteBatcher batcher;
	Vector2D touch;
	Rectangle knife, rifle, grenade, gun, light, compass, phone;
	
	Vibrator v;
	
	float testX, testY;
	
	public ArmyChoose(Main main) {
		super(main);
		
		GLGraphics glGraphics	=	main.getGlGraphics();
		cam	=	new Camera2D(glGraphics, 800, 480);
		batcher	=	new SpriteBatcher(glGraphics, 100);
		touch = new Vector2D();
		
		knife	=	new Rectangle(70, h(340), 240, 80);
		grenade		=	new Rectangle(200, h(190), 125, 90);
		gun						=	new Rectangle(50, h(210), 135, 170);
		rifle					=	new Rectangle(50, h(440), 609, 68);
		light					=	new Rectangle(380, h(120), 125, 85);
		compass				=	new Rectangle(360, h(280), 140, 85);
		phone				=	new Rectangle(550, h(270), 125, 200);
			
		//----- Vibration -------
		v = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
		// Loading in the constructor means every new ArmyChoose, including the one GrenadeA
		// creates on back, loads the army textures again; load_Army disposes the earlier set
		// first.
		AssetsArmy.load_Army(main);
		
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvents> touchEvents	=	main.getInput().getTouchEvents();
		int len	=	touchEvents.size();
		for(int i=0;i < len;i++){
			TouchEvents event	=	touchEvents.get(i);
			
			// Only events of type 0 are hit-tested. Each rectangle is checked on its own even
			// after a match, so a point inside two rectangles leads to two setScreen calls, in
			// this order.
			if(event.type == 0){
				touch.set(event.x, event.y);
				// touchToWorld rewrites touch in place, so every check below sees world
				// coordinates and not screen pixels.
				cam.touchToWorld(touch);
				if(Overlap.pointInRectangle(knife, touch)){
					main.setScreen(new KnifeA(main));
				}
				if(Overlap.pointInRectangle(grenade, touch)){
					main.setScreen(new GrenadeA(main));
				}
				if(Overlap.pointInRectangle(gun, touch)){
					main.setScreen(new GunA(main));
				}
				if(Overlap.pointInRectangle(rifle, touch)){
					main.setScreen(new MGunA(main));
				}
				if(Overlap.pointInRectangle(light, touch)){
					main.setScreen(new LightA(main));
				}
				Overlap.pointInRectangle(compass, touch);
				if(Overlap.pointInRectangle(phone, touch)){
					main.setScreen(new PhoneA(main));
				}
			}
			
			// Type 1 events do not change screens; they only keep the latest world position in
			// testX and testY.
			if(event.type == 1){
				touch.set(event.x, event.y);
				cam.touchToWorld(touch);
				testX = touch.x;
				testY = touch.y;
			}
		}
		
		// endScreen is set by back_Pressed. The army textures are disposed before leaving because
		// ChooseGame draws only from AssetsG.
		if(endScreen){
			AssetsArmy.dis_ARMY();
			main.setScreen(new ChooseGame(main));
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl	=	main.getGlGraphics().getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		cam.setViewportAndMatrices();
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		// One 800 by 480 sprite centred at (400, 240) fills the whole camera world.
		batcher.beginBatch(AssetsArmy.armyNet);
		batcher.drawSprite(400, 240, 800, 480, AssetsArmy.armyNetR);
		batcher.endBatch();

	}

	@Override
	public void pause() {	}

	@Override
	public void resume() {
		AssetsArmy.reload_Army();
	}

	@Override
	public void dispose() {	}
	
	/**
	 * Only the flag is set here, so the screen change and the asset release happen in the next
	 * update.
	 */
	public void back_Pressed(){
		endScreen	=	true;
	}

}
