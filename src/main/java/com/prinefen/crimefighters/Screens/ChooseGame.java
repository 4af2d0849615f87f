/*
 * Mode selection screen: it draws one full-screen image and, on type 2 touch events, hit-tests
 * three rectangles in camera world space to open the police, army or SWAT menu. Back sets
 * endScreen, and the next update returns to MainSRC. It draws only from AssetsG, which it neither
 * loads nor disposes here.
 */
package com.prinefen.crimefighters.Screens;

import com.prinefen.crimefighters.MainClasses.AssetsG;
import com.prinefen.crimefighters.MainClasses.Main;
import com.prinefen.crimefighters.MainClasses.Screen;
import com.prinefen.crimefighters.Screens.Army.ArmyChoose;
import com.prinefen.crimefighters.Screens.Police.PoliceChoose;
import com.prinefen.crimefighters.Screens.SWAT.SwatChoose;
import com.prinefen.crimefighters.framwork.Design.GLGraphics;
import com.prinefen.crimefighters.framwork.GL.Camera2D;
import com.prinefen.crimefighters.framwork.GL.Overlap;
import com.prinefen.crimefighters.framwork.GL.Rectangle;
import com.prinefen.crimefighters.framwork.GL.SpriteBatcher;
import com.prinefen.crimefighters.framwork.GL.Vector2D;
import com.prinefen.crimefighters.framwork.Input.TouchEvents;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class ChooseGame extends Screen{

	Camera2D cam;
	SpriteBatcher batcher;
	Vector2D touch;
	Rectangle army, swat, police;
	
	public ChooseGame(Main main) {
		super(main);
		
		GLGraphics glGraphics	=	main.getGlGraphics();
		cam	=	new Camera2D(glGraphics, 800, 480);
		batcher		=	new SpriteBatcher(glGraphics, 2);
		touch				=	new Vector2D();
		
		// The three rectangles sit side by side: army covers x 20 to 227, swat 290 to 493 and
		// police 550 to 771. A tap can therefore match at most one of them, whatever its height.
		army				=	new Rectangle(20, h(450), 207, 390);
		swat				=	new Rectangle(290, h(495), 203, 411);
		police			=	new Rectangle(550, h(450), 221, 424);
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvents> touchEvents	=	main.getInput().getTouchEvents();
		int len	=	touchEvents.size();
		for(int i =0;i< len;i++){
			TouchEvents event	=	touchEvents.get(i);
			// Only type 2 events choose a mode; every other event type is ignored.
			if(event.type==2){
				touch.set(event.x, event.y);
				// touchToWorld changes touch in place into the 800 by 480 world that the
				// rectangles use.
				cam.touchToWorld(touch);
				if(Overlap.pointInRectangle(police, touch)){
					main.setScreen(new PoliceChoose(main));
				}
				if(Overlap.pointInRectangle(army, touch)){
					main.setScreen(new ArmyChoose(main));
				}
				if(Overlap.pointInRectangle(swat, touch)){
					main.setScreen(new SwatChoose(main));
				}
			}
		}
		
		// Set by back_Pressed, this sends the player back to the main menu.
		if(endScreen){
			main.setScreen(new MainSRC(main));
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl	=	main.getGlGraphics().getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glLoadIdentity();
		cam.setViewportAndMatrices();
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		// One sprite centred at (400, 240) and sized 800 by 480 fills the whole camera view.
		batcher.beginBatch(AssetsG.chooGame);
		batcher.drawSprite(400, 240, 800, 480, AssetsG.chooGameR);
		batcher.endBatch();
	}

	@Override
	public void pause() {	}

	@Override
	public void resume() {	}

	@Override
	public void dispose() {	}
	
	public void back_Pressed(){
		endScreen	=	true;
	}
	
}
