/*
 * Splash screen that shows the logo texture full screen and switches to MainSRC once 4 seconds of
 * deltaTime have added up. It reads no input, and back does nothing here. dispose frees the logo
 * texture, so that texture cannot be drawn again after this screen is disposed.
 */
package com.prinefen.crimefighters.Screens;

import com.prinefen.crimefighters.MainClasses.AssetsG;
import com.prinefen.crimefighters.MainClasses.Main;
import com.prinefen.crimefighters.MainClasses.Screen;
import com.prinefen.crimefighters.framwork.Design.GLGraphics;
import com.prinefen.crimefighters.framwork.GL.Camera2D;
import com.prinefen.crimefighters.framwork.GL.SpriteBatcher;

import javax.microedition.khronos.opengles.GL10;

public class LogoSCR extends Screen{

	Camera2D cam;
	SpriteBatcher batcher;
	
	float logoTime;
	
	public LogoSCR(Main main) {
		super(main);
		
		GLGraphics glGraphics	=	main.getGlGraphics();
		cam	=	new Camera2D(glGraphics, 800, 480);
		batcher = new SpriteBatcher(glGraphics, 2);
		
		logoTime	=	0.0f;
	}

	@Override
	public void update(float deltaTime) {
		logoTime	+=	deltaTime;
		// Because of >=, a total of exactly 4.0 also switches. At 60 updates a second that is
		// about 240 frames.
		if(logoTime >= 4f){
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
		
		batcher.beginBatch(AssetsG.splashlogo);
		batcher.drawSprite(400, 240, 800, 480, AssetsG.splashlogoRegion);
		batcher.endBatch();

	}

	@Override
	public void pause() {	}

	@Override
	public void resume() {	}

	@Override
	public void dispose() {
		// Only the logo texture is released here; the other AssetsG textures stay loaded for the
		// next screens.
		AssetsG.splashlogo.dispose();
	}
	
	public void back_Pressed(){
		
		
	}

}
