/*
 * Simulates a pump shotgun: a press on the trigger fires one of up to six shells, and dragging the
 * pump handle to its stop refills all six. update turns touches into a group of flags and the
 * shell count, times the 0.11 s recoil with vibration, and starts the ejected-shell animation.
 * present reads those flags to place the sprites, and its helper shotDown moves and draws the
 * falling shell. A type 2 event clears the held-trigger and pump state.
 */
package com.prinefen.crimefighters.Screens.Police;

import static com.prinefen.crimefighters.Screens.Police.AssetsPolice.*;

import android.content.Context;
import android.os.Vibrator;

import com.prinefen.crimefighters.MainClasses.AssetsG;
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

public class ShotGun extends Screen {
	
	Camera2D cam;
	SpriteBatcher batcher;
	Vector2D touch;
	float testX, testY;
	Rectangle trigger, shab;
	Vibrator vibrator;
	/**
	 * shoot marks the recoil window, shoot2 a held trigger after a shell was fired, shoot3 any
	 * held trigger, shabXok a pump grabbed inside shab, sahabSoundLocker permission to play the
	 * reload sound once, and throwShot a shell still falling.
	 */
	boolean shoot, shoot2, shoot3, shabXok, sahabSoundLocker, throwShot;
	float shootTime, shabX, shotX, shotY, shotR;
	int shot;
	int [] shotInds;
	/**
	 * Right-most x of the ammo icons; each further shell is drawn 50 units left, so six shells sit
	 * at 750, 700, 650, 600, 550 and 500.
	 */
	final int firstXshotInds = 750;

	public ShotGun(Main main) {
		super(main);
		
		GLGraphics glGraphics = main.getGlGraphics();
		cam = new Camera2D(glGraphics, 800, 480);
		batcher = new SpriteBatcher(glGraphics, 100);
		touch = new Vector2D();
		
		trigger = new Rectangle(410, 120, 200, 200);
		shab = new Rectangle(70, h(250), 400, 70);
		
		vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
		
		shotInds = new int[6];
		shabX = 235;
		shotY = 287;
		shotR = 0;
		shot=0;
		sahabSoundLocker=true;
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvents> touchEvents = main.getInput().getTouchEvents();
		int len = touchEvents.size();
		for(int i=0;i<len;i++){
			TouchEvents event = touchEvents.get(i);
			// press on the trigger fires a shell if loaded
			if(event.type==0){
				touch.set(event.x, event.y);
				cam.touchToWorld(touch);
				if(Overlap.pointInRectangle(trigger, touch)){
					if(shot>0){
					shoot2=true;
					// If a shot lands while shoot is still true, shootTime is not reset, so the
					// recoil window keeps running from the earlier shot.
					shoot=true;
					shot--;
					AssetsSounds.playSound(AssetsSounds.shotgun_shot);
					sahabSoundLocker=true;
					}
					// shoot3 is set even with no shells, so the trigger is drawn pulled on an
					// empty gun while shoot and shoot2 stay false.
					shoot3=true;
				}
			}
			// sliding the pump to its end reloads all six shells
			if(event.type==1){
				touch.set(event.x, event.y);
				cam.touchToWorld(touch);
				testX=touch.x;
				testY=touch.y;
				if(Overlap.pointInRectangle(shab, touch)) shabXok=true;
				// Once grabbed, the pump follows the finger's x on every type 1 event until a type
				// 2 event, even if the finger leaves shab.
				if(shabXok) shabX = touch.x;
				if(shabX>345){
					shabX=345;
					// shot is only ever set to 6 or decreased from above 0, so it stays within
					// 0..6 and the icon loop in present never writes past shotInds.
					shot=6;
					if(sahabSoundLocker){
						AssetsSounds.playSound(AssetsSounds.shotgun_reload);
						sahabSoundLocker=false;
					}
				}
				if(shabX<235)shabX=235;
			}
			if(event.type==2){
				shoot2=false;
				shoot3=false;
				shabXok=false;
				shabX=235;
				sahabSoundLocker=true;
			}
		}
		
		if(shoot){
			shootTime=shootTime+deltaTime;
			vibrator.vibrate(50);
		}
		// shootTime grows only while shoot is set; at 60 updates per second, seven frames (7 ×
		// 0.0167 ≈ 0.117 s) pass before the recoil ends and the shell restarts at (447, 287) with
		// no spin.
		if(shootTime>0.11f){
			shoot=false;
			shootTime=0f;
			shotY=287;
			shotX=447;
			shotR=0;
			throwShot=true;
		}
		if(shotY<0f) throwShot=false;
		
		if(endScreen==true){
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
		
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		
		if(shoot2){
			batcher.beginBatch(AssetsG.gunEffect);
			batcher.drawSprite(87, 360, -50, 200, AssetsG.gunSmoke1);
			if(shoot){
				batcher.drawSprite(35, 290, -150, 200, AssetsG.gunSmoke2);
				batcher.drawSprite(35, 290, -150, 200, AssetsG.gunSmoke3);
				batcher.drawSprite(35, 290, -150, 200, AssetsG.gunSpark);
			}
			batcher.endBatch();
		}
		batcher.beginBatch(policeAtlas);
		batcher.drawSprite(464, 273, -130, 70, hebab);
		batcher.drawSprite(465, 287, -75, 50, sShot);
		if(shoot3) batcher.drawSprite(511, 208, -38, 70,30 , sTrigger);
		else batcher.drawSprite(500, 210, -38, 70, sTrigger);
		if(shoot2){
			// The slide is drawn at x 490 only during the recoil window, otherwise at its rest
			// position 447.
			if(shoot) batcher.drawSprite(490, 290, -77, 70, metal);
			else batcher.drawSprite(447, 290, -77, 70, metal);
		}else batcher.drawSprite(447, 290, -77, 70, metal);
		
		batcher.drawSprite(440, 175, -700, 300, sGunBody);
		batcher.drawSprite(shabX, 245, -150, 70, sahab);
		// shotDown must run between beginBatch(policeAtlas) and endBatch because it adds its sShot
		// sprite to the open batch.
		shotDown(deltaTime);
		
		for(int i=0;i<shot;i++){
			shotInds[i]=firstXshotInds-i*50;
			batcher.drawSprite(shotInds[i], 75, -100, 50, 90, sShot);
		}
		batcher.endBatch();
		
		gl.glDisable(GL10.GL_BLEND);
	}
	
	private void draw_ammo(){
		switch (shot) {
		case 1:
			batcher.drawSprite(firstXshotInds, 75, 100, 50, 90, sShot);
			break;
		case 2:
			batcher.drawSprite(firstXshotInds, 75, 100, 50, 90, sShot);
			batcher.drawSprite(firstXshotInds-50, 75, 100, 50, 90, sShot);
			break;
		case 3:
			batcher.drawSprite(firstXshotInds, 75, 100, 50, 90, sShot);
			batcher.drawSprite(firstXshotInds-50, 75, 100, 50, 90, sShot);
			batcher.drawSprite(firstXshotInds-100, 75, 100, 50, 90, sShot);
			break;
		case 4:
			batcher.drawSprite(firstXshotInds, 75, 100, 50, 90, sShot);
			batcher.drawSprite(firstXshotInds-50, 75, 100, 50, 90, sShot);
			batcher.drawSprite(firstXshotInds-100, 75, 100, 50, 90, sShot);
			batcher.drawSprite(firstXshotInds-150, 75, 100, 50, 90, sShot);
			break;
		case 5:
			batcher.drawSprite(firstXshotInds, 75, 100, 50, 90, sShot);
			batcher.drawSprite(firstXshotInds-50,  75, 100, 50, 90, sShot);
			batcher.drawSprite(firstXshotInds-100, 75, 100, 50, 90, sShot);
			batcher.drawSprite(firstXshotInds-150, 75, 100, 50, 90, sShot);
			batcher.drawSprite(firstXshotInds-200, 75, 100, 50, 90, sShot);
			break;
		case 6:
			batcher.drawSprite(firstXshotInds, 75, 100, 50, 90, sShot);
			batcher.drawSprite(firstXshotInds-50,  75, 100, 50, 90, sShot);
			batcher.drawSprite(firstXshotInds-100, 75, 100, 50, 90, sShot);
			batcher.drawSprite(firstXshotInds-150, 75, 100, 50, 90, sShot);
			batcher.drawSprite(firstXshotInds-200, 75, 100, 50, 90, sShot);
			batcher.drawSprite(firstXshotInds-250, 75, 100, 50, 90, sShot);
			break;
		}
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
	
	// animates the ejected shell falling away
	private void shotDown(float deltatime){
		// The shell moves in present by frame time: from y 287 at 500 units per second it drops
		// below 0 after about 0.57 s, which clears throwShot in the next update. Meanwhile it
		// drifts 200 units per second right and spins 700 per second.
		if(throwShot==true){
			shotY=shotY-500*deltatime;
			shotX=shotX+200*deltatime;
			shotR = shotR + deltatime*700;
			batcher.drawSprite(shotX, shotY, 75, 50, shotR, sShot);
		}
	}

}
