/*
 * Acts as the police menu: it loads the police assets, draws one full-screen picture and maps
 * eight fixed areas of it to the tool screens. update converts type 2 touches to world coordinates
 * and tests them against each area, handing control to the matching screen through main.setScreen.
 * Type 1 touches are only recorded in testX and testY. The tool screens shown return by building a
 * new PoliceChoose, so load_Police runs again on each return, while a back press here calls
 * dis_Police before going to ChooseGame.
 */
package com.prinefen.crimefighters.Screens.Police;

import static com.prinefen.crimefighters.Screens.Police.AssetsPolice.*;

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

public class PoliceChoose extends Screen {
	
	Camera2D cam;
	SpriteBatcher batcher;
	Vector2D touch;
	float testX, testY;
	Rectangle cudgel, cuff, tazer, gun, shotgun, light, whistle, walky;
	Vibrator vibrator;

	public PoliceChoose(Main main) {
		super(main);
		
		GLGraphics glGraphics = main.getGlGraphics();
		cam = new Camera2D(glGraphics, 800, 480);
		batcher = new SpriteBatcher(glGraphics, 100);
		touch = new Vector2D();
		
		// All eight areas take their vertical position through h(), while x, width and height are
		// given directly in the 800 by 480 world units of cam.
		cudgel =  new Rectangle(80, h(100),360, 65);
		
		cuff   =  new Rectangle( 240, h(210),160, 95);
		tazer =   new Rectangle( 470, h(330), 132, 123);
		gun    =  new Rectangle(70, h(350),   124, 166);
		shotgun = new Rectangle(70, h(450),  607, 71);
		light    =new Rectangle(580, h(170), 90, 140);
		whistle = new Rectangle(470, h(170), 70, 66);
		walky =   new Rectangle(240,h(350), 200, 85);
		
		vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
		AssetsPolice.load_Police(main);
	}

	@Override
	public void update(float deltaTime) {
		// collect touch events
		List<TouchEvents> touchEvents = main.getInput().getTouchEvents();
		int len = touchEvents.size();
		for(int i=0; i<len; i++){
			TouchEvents event = touchEvents.get(i);
			if(event.type==1){
				touch.set(event.x, event.y);
				cam.touchToWorld(touch);
				testX=touch.x;
				testY=touch.y;
			}
			if(event.type==2){
				touch.set(event.x, event.y);
				cam.touchToWorld(touch);
				//check to each rectangle
				if(Overlap.pointInRectangle(cudgel, touch)){
					main.setScreen(new Baton(main));
				}
				// The tests are not exclusive: every area that contains the point leads to its own
				// setScreen call, in the order written here, so overlapping areas would request
				// more than one screen.
				if(Overlap.pointInRectangle(cuff, touch)){
					main.setScreen(new CuffPolice(main));
				}
				if(Overlap.pointInRectangle(tazer, touch)){
					main.setScreen(new Tazer(main));
				}
				if(Overlap.pointInRectangle(gun, touch)){
					main.setScreen(new Gun(main));
				}
				if(Overlap.pointInRectangle(shotgun, touch)){
					main.setScreen(new ShotGun(main));
				}
				if(Overlap.pointInRectangle(light, touch)){
					main.setScreen(new Light(main));
				}
				if(Overlap.pointInRectangle(whistle, touch)){
					main.setScreen(new Whistle(main));
				}
				if(Overlap.pointInRectangle(walky, touch)){
					main.setScreen(new Walky(main));
				}
			}
		}
	
		if(endScreen==true){
			// The police assets are released only when leaving for ChooseGame, not when opening a
			// tool screen, because the tool screens draw from the same policeBG and policeAtlas
			// textures.
			AssetsPolice.dis_Police();
			main.setScreen(new ChooseGame(main));
		}
	}

	@Override
	public void present(float deltaTime) {
		// get the GL context
		GL10 gl = main.getGlGraphics().getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		cam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		batcher.beginBatch(policeChoose);
		// The rotation argument of 90 turns the 480-wide, 800-tall sprite so it spans the 800 by
		// 480 view centred at (400, 240).
		batcher.drawSprite(400, 240, 480, 800, 90, policeChooseR);
		batcher.endBatch();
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
