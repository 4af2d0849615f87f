/*
 * Holds the police textures as static fields shared by the police screens, cutting the drawn
 * regions out of one large atlas plus two full-screen background images. load_Police must run
 * before any of these screens draws, because every region stays null until then. dis_Police
 * releases the three textures.
 */
package com.prinefen.crimefighters.Screens.Police;

import com.prinefen.crimefighters.MainClasses.Main;
import com.prinefen.crimefighters.framwork.GL.Texture;
import com.prinefen.crimefighters.framwork.GL.TextureRegion;

public class AssetsPolice {
	public static Texture policeAtlas;
	public static TextureRegion gunBody, tazer, tazerLED, tazSpark, tazerON,
			wak, wakON, roll, gTrigger, sTrigger, sGunBody, hebab, sShot,
			sahab, metal, zend, cuff, cuffOpen, cuffKey, whistle, lightON,
			lightOFF, cudgel;

	public static Texture policeChoose, policeBG;
	public static TextureRegion policeChooseR, policeBGR;

	public static void load_Police(Main main) {
		// Reloading first disposes the previous textures, so a second load_Police call does not
		// leave the old GL textures allocated.
		if (policeAtlas != null) dis_Police();
		policeAtlas = new Texture(main, "police/AtlasPolice.png", 2048, 2048);
		// Regions are rectangles in atlas pixels and stay within its 2048 by 2048 size, e.g.
		// cudgel at x 1800 with width 248 reaches exactly 2048.
		gunBody = new TextureRegion(policeAtlas, 0, 0, 700, 400);
		roll = new TextureRegion(policeAtlas, 700, 100, 200, 200);
		gTrigger = new TextureRegion(policeAtlas, 700, 0, 100, 100);
		zend = new TextureRegion(policeAtlas, 800, 0, 100, 100);

		sGunBody = new TextureRegion(policeAtlas, 0, 400, 1800, 400);
		sTrigger = new TextureRegion(policeAtlas, 1200, 0, 100, 100);
		sahab = new TextureRegion(policeAtlas, 900, 100, 400, 100);
		metal = new TextureRegion(policeAtlas, 700, 300, 200, 100);
		hebab = new TextureRegion(policeAtlas, 900, 25, 25, 25);
		sShot = new TextureRegion(policeAtlas, 900, 300, 75, 50);

		tazer = new TextureRegion(policeAtlas, 300, 1400, 600, 200);
		tazerON = new TextureRegion(policeAtlas, 575, 1350, 50, 25);
		tazerLED = new TextureRegion(policeAtlas, 400, 1350, 75, 50);
		tazSpark = new TextureRegion(policeAtlas, 1625, 1600, 423, 400);

		cuff = new TextureRegion(policeAtlas, 1100, 800, 800, 300);
		cuffOpen = new TextureRegion(policeAtlas, 300, 800, 800, 400);
		cuffKey = new TextureRegion(policeAtlas, 500, 1200, 100, 100);

		wak = new TextureRegion(policeAtlas, 0, 1100, 300, 948);
		wakON = new TextureRegion(policeAtlas, 1300, 0, 200, 200);
		whistle = new TextureRegion(policeAtlas, 0, 800, 300, 200);

		lightOFF = new TextureRegion(policeAtlas, 300, 1600, 500, 200);
		lightON = new TextureRegion(policeAtlas, 300, 1800, 500, 200);

		cudgel = new TextureRegion(policeAtlas, 1800, 0, 248, 800);

		// BackGrounds
		policeChoose = new Texture(main, "police/netPolice.jpg");
		// Each background uses its whole image as a single region.
		policeChooseR = new TextureRegion(policeChoose);

		policeBG = new Texture(main, "police/police.jpg");
		policeBGR = new TextureRegion(policeBG);
	}

	public static void dis_Police() {
		policeAtlas.dispose();
		policeChoose.dispose();
		policeBG.dispose();
	}

	/**
	 * Its body is empty, so the resume calls in the police screens keep whatever load_Police last
	 * created.
	 */
	public static void reload_Police() {
	}
}
