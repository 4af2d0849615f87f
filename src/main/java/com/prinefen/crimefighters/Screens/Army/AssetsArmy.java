/*
 * Static holder for the army textures and the regions cut from them, shared by ArmyChoose and
 * GrenadeA. load_Army creates every Texture and region, and dis_ARMY disposes the four Textures.
 * The regions keep pointing at disposed textures until the next load_Army. dis_ARMY dereferences
 * the static fields, so it needs a load_Army before it.
 */
package com.prinefen.crimefighters.Screens.Army;

import com.prinefen.crimefighters.MainClasses.Main;
import com.prinefen.crimefighters.framwork.GL.Texture;
import com.prinefen.crimefighters.framwork.GL.TextureRegion;

public class AssetsArmy {

	/**
	 * AtlasAS is a single sheet that holds every weapon sprite; the other three textures are each
	 * drawn whole.
	 */
	public static Texture armyNet, armyBG, AtlasAS, bombEX;
	/**
	 * Atlas regions take a pixel rectangle (x, y, width, height) inside AtlasAS, while the other
	 * three regions each cover a whole texture.
	 */
	public static TextureRegion armyNetR, armyBGR, gunBodyA, gunSahabA, gunTriggerA, gunbulletA,
	gunEbulletA, flashA, flashLightA, knifeA, knifeCoverA,
	phoneA, phoneGreenA,
	mGunA, mGunMetalA, mGunTriggerA, mGunSahabA, mGunBulletA, mGunEBulletA,
	bombA, bombRingA, bombshingA, bombEXR;
	
	/**
	 * Every call creates new Texture objects, so it first releases those of the call before.
	 */
	public static void load_Army(Main main){
		 // armyNet marks that an earlier load happened, and its textures are released before the
		 // fields are overwritten with new ones.
		 if (armyNet != null) dis_ARMY();
		 armyNet	=	new Texture(main, "army/armyNet.jpg");
		 armyNetR	=	new TextureRegion(armyNet);
		 armyBG	=	new Texture(main, "army/armybg.jpg");
		 armyBGR =	new TextureRegion(armyNet);
		 bombEX = new Texture(main, "army/explosion.png");
		 bombEXR = new TextureRegion(bombEX);
		 
		 // The region coordinates below are measured against this 2048 by 2048 sheet. For example,
		 // bombA starts at x 1400 and is 648 wide, so it ends exactly at the right edge, 2048.
		 AtlasAS = new Texture(main, "army/armyAtlas.png", 2048, 2048);
		 //----------- Gun -------------------
		 gunBodyA	=	new TextureRegion(AtlasAS, 0, 0, 600, 400);
		 gunTriggerA	=	new TextureRegion(AtlasAS, 700, 0, 100, 100);
		 gunSahabA		=	new TextureRegion(AtlasAS, 600, 100, 525, 150);
		 gunEbulletA		=	new TextureRegion(AtlasAS, 1200, 50, 75, 25);
		 gunbulletA			=	new TextureRegion(AtlasAS, 1200, 100, 50, 100);
		//----------- Light ------------
		 flashA			=	new TextureRegion(AtlasAS, 0, 400, 600, 350);
		 flashLightA	=	new TextureRegion(AtlasAS, 1900, 1825, 148, 200);
		//------------ KNIFE	-----------
		 knifeA 			= new TextureRegion(AtlasAS, 600, 250, 725, 175);
		 knifeCoverA		=	new TextureRegion(AtlasAS, 600, 450, 425, 125);
		//---------- PHONE ------------
		 phoneA			=	new TextureRegion(AtlasAS, 0, 800, 650, 400);
		 phoneGreenA	=	new TextureRegion(AtlasAS, 800, 0, 100, 100);
		 //---------- Bomb ------------
		 bombA					=	new TextureRegion(AtlasAS, 1400, 0, 648, 300);
		 bombRingA		=	new TextureRegion(AtlasAS, 1800, 300, 248, 200);
		 bombshingA		=	new TextureRegion(AtlasAS, 1500, 500, 548, 300);
		 //-------- Machine Gun-------
		 mGunA				=	new TextureRegion(AtlasAS, 1200, 800, 848, 200);
		 mGunMetalA	=	new TextureRegion(AtlasAS, 900, 0, 100, 50);
		 mGunTriggerA	=	new TextureRegion(AtlasAS, 900, 50, 50, 50);
		 mGunSahabA	=	new TextureRegion(AtlasAS, 1275, 0, 25, 100);
		 mGunEBulletA	=	new TextureRegion(AtlasAS, 1200, 75, 50, 25);
		 mGunBulletA	=	new TextureRegion(AtlasAS, 1250, 100 , 25, 75);
	}
	
	
	/**
	 * Only the Texture objects are released. The static fields and the regions stay set, so
	 * nothing may draw from them until load_Army runs again.
	 */
	public static void dis_ARMY(){
		 AtlasAS.dispose();
		 armyNet.dispose();
		 armyBG.dispose();
		 bombEX.dispose();
	}
	
	public static void reload_Army(){
		
	}
}
