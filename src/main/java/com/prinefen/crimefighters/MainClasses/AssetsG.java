package com.prinefen.crimefighters.MainClasses;

import com.prinefen.crimefighters.framwork.GL.Texture;
import com.prinefen.crimefighters.framwork.GL.TextureRegion;

/**
 * Textures of the splash, the main menu, the about picture, the branch choice and the gun effects.
 */
public class AssetsG {

	public static Texture splashlogo, mainS, about, chooGame, gunEffect;
	public static TextureRegion splashlogoRegion, mainSR, aboutR, chooGameR,
			gunSmoke1, gunSmoke2, gunSmoke3, gunSpark;

	public static void load(Main main) {
		splashlogo = new Texture(main, "main/logo.png");
		splashlogoRegion = new TextureRegion(splashlogo);
		mainS = new Texture(main, "main/menu.png");
		mainSR = new TextureRegion(mainS);
		about = new Texture(main, "main/about.png");
		aboutR = new TextureRegion(about);
		chooGame = new Texture(main, "main/choose.png");
		chooGameR = new TextureRegion(chooGame);

		// Four columns of 64x256: three smoke puffs and the muzzle spark.
		gunEffect = new Texture(main, "main/effects.png");
		gunSmoke1 = new TextureRegion(gunEffect, 0, 0, 64, 256);
		gunSmoke2 = new TextureRegion(gunEffect, 64, 0, 64, 256);
		gunSmoke3 = new TextureRegion(gunEffect, 128, 0, 64, 256);
		gunSpark = new TextureRegion(gunEffect, 192, 0, 64, 256);
	}

	/**
	 * Uploads the menu's textures again; the splash is gone once its screen is disposed.
	 */
	public static void reload_main() {
		mainS.reload();
		about.reload();
		chooGame.reload();
		gunEffect.reload();
	}
}
