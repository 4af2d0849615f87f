package com.prinefen.crimefighters.MainClasses;

import android.app.Activity;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;

import com.prinefen.crimefighters.R;
import com.prinefen.crimefighters.Screens.LogoSCR;
import com.prinefen.crimefighters.ads.InterstitialAd;
import com.prinefen.crimefighters.framwork.Audio.KAudio;
import com.prinefen.crimefighters.framwork.Design.GLGraphics;
import com.prinefen.crimefighters.framwork.Input.Input;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's Activity: a full-screen GL view whose renderer runs the current screen, update then
 * present, once a frame.
 */
public class Main extends Activity implements GLSurfaceView.Renderer {

	GLSurfaceView glView;
	GLGraphics glGraphics;
	Input input;
	KAudio audio;
	Screen screen;
	long startTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		glView = new GLSurfaceView(this);
		glView.setRenderer(this);
		setContentView(glView);
		glGraphics = new GLGraphics(glView);
		input = new Input(glView);
		audio = new KAudio(this);
		AssetsSounds.load(audio);
	}

	/**
	 * Runs on the GL thread each time the surface comes (back): the first time it loads the
	 * textures and starts the splash, and every time it resumes the screen in front.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glGraphics.setGL(gl);
		if (screen == null) {
			AssetsG.load(this);
			screen = new LogoSCR(this);
		}
		screen.resume();
		startTime = SystemClock.uptimeMillis();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		long now = SystemClock.uptimeMillis();
		float deltaTime = (now - startTime) / 1000f;
		startTime = now;
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	@Override
	protected void onPause() {
		super.onPause();
		glView.onPause();
		if (screen != null) {
			screen.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
	}

	@Override
	public void onBackPressed() {
		if (screen != null) {
			screen.back_Pressed();
		}
	}

	public void setScreen(Screen screen) {
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	public GLGraphics getGlGraphics() {
		return glGraphics;
	}

	public Input getInput() {
		return input;
	}

	public void turnON_Flash() {
		torch(true);
	}

	public void turnOFF_Flash() {
		torch(false);
	}

	private void torch(boolean on) {
		CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
		try {
			String[] cameras = cameraManager.getCameraIdList();
			if (cameras.length > 0) {
				cameraManager.setTorchMode(cameras[0], on);
			}
		} catch (CameraAccessException e) {
			// The camera is busy or gone: the tool plays on without the torch.
		}
	}

	public void more_apps() {
		openPage(R.string.more_apps_url);
	}

	public void privacy_Policy() {
		openPage(R.string.privacy_policy_url);
	}

	private void openPage(int address) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(address))));
	}

	/**
	 * Shows an interstitial ad on leaving, then closes the game.
	 */
	public void load_interADS() {
		InterstitialAd.show(this, this::finish);
	}
}
