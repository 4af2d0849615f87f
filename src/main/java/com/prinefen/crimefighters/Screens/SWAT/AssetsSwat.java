/*
 * Holds the textures for the SWAT screens in static fields that every screen reading them shares.
 * load_SWAT creates the background, the net and two full-screen effect images as separate
 * textures, then cuts many regions out of one atlas texture built with 2048, 2048. dis_SWAT
 * disposes the five textures. Calling load_SWAT again first disposes the old set, and it uses
 * swatNET to tell that a set is loaded.
 */
package com.prinefen.crimefighters.Screens.SWAT;

import com.prinefen.crimefighters.MainClasses.Main;
import com.prinefen.crimefighters.framwork.GL.Texture;
import com.prinefen.crimefighters.framwork.GL.TextureRegion;

public class AssetsSwat {
    public static Texture swatNET;
    public static TextureRegion swatNETR;

    public static Texture swatBG;
    public static TextureRegion swatBGR;

    public static Texture bombF;
    public static TextureRegion bombFR;
    public static Texture bombG;
    public static TextureRegion bombGR;


    public static Texture AtlasAS;

    /**
     * Fields ending in S or A are regions of AtlasAS; the Texture fields above each pair with a
     * region named with a trailing R.
     */
    public static TextureRegion flashS;
    public static TextureRegion flashLS;
    public static TextureRegion bombGasS;
    public static TextureRegion bombLightS;
    public static TextureRegion bombValS;

    public static TextureRegion cuffS;
    public static TextureRegion cuffPiS;
    public static TextureRegion cuffKeyS;



    public static TextureRegion gunS;
    public static TextureRegion gunbulletA;
    public static TextureRegion gunEbulletA;
    public static TextureRegion gunFlashS;
    public static TextureRegion gunFonS;
    public static TextureRegion gunFoffS;
    public static TextureRegion sahabS;
    public static TextureRegion gunTriggerS;



    public static TextureRegion phoneS;
    public static TextureRegion phoneledS;



    public static TextureRegion knifeBoS;
    public static TextureRegion knifeNsS;
    public static TextureRegion knifeBuS;


    public static TextureRegion mGunS;
    public static TextureRegion mGunSahabS;
    public static TextureRegion mGunTriggerS;
    public static TextureRegion mGunEBulletA;
    public static TextureRegion mGunBulletA;





    public static void load_SWAT(Main main)
    {
        // swatNET is the first texture assigned below, so a non-null value means an earlier load
        // ran; disposing first keeps a repeat load from dropping the old textures without
        // releasing them.
        if (swatNET != null) dis_SWAT();
        swatNET=new Texture(main,"swat/swatNet.jpg");
        // A separate image gets a region built from its whole texture, so it can be drawn with the
        // same drawSprite calls as the atlas regions.
        swatNETR=new TextureRegion(swatNET);

        swatBG=new Texture(main,"swat/swatbg.jpg");
        swatBGR=new TextureRegion(swatBG);

        bombF=new Texture(main,"swat/flash.jpg");
        bombFR=new TextureRegion(bombF);
        bombG=new Texture(main,"swat/smoke.jpg");
        bombGR=new TextureRegion(bombG);

        // Every region cut below comes from this one texture, so a screen can draw any mix of them
        // inside a single beginBatch(AtlasAS) pass, as CuffS does with the cuff, halves and key.
        AtlasAS=new Texture(main,"swat/swatAtlas.png",2048,2048);
        mGunS=new TextureRegion(AtlasAS,1300,1400,748,300);
        mGunSahabS=new TextureRegion(AtlasAS,1200,0,50,50);
        mGunTriggerS=new TextureRegion(AtlasAS,1150,50,50,50);
        mGunEBulletA=new TextureRegion(AtlasAS,1200,75,50,25);
        mGunBulletA=new TextureRegion(AtlasAS,1250,100,25,75);

        phoneS=new TextureRegion(AtlasAS,650,1200,700,200);
        phoneledS=new TextureRegion(AtlasAS,1125,50,25,25);

        knifeBoS=new TextureRegion(AtlasAS,700,1600,500,200);
        knifeNsS=new TextureRegion(AtlasAS,700,1400,400,200);
        knifeBuS=new TextureRegion(AtlasAS,1125,0,75,50);

        gunS=new TextureRegion(AtlasAS,650,600,575,375);
        sahabS=new TextureRegion(AtlasAS,700,1000,500,150);
        gunTriggerS=new TextureRegion(AtlasAS,1000,0,50,100);
        gunFonS=new TextureRegion(AtlasAS,1050,0,50,50);
        gunFoffS=new TextureRegion(AtlasAS,1050,50,50,50);
        gunFlashS=new TextureRegion(AtlasAS,1100,400,300,200);
        gunEbulletA=new TextureRegion(AtlasAS,1200,50,75,25);
        gunbulletA=new TextureRegion(AtlasAS,1200,100,50,100);

        cuffS=new TextureRegion(AtlasAS,400,1800,600,248);
        cuffPiS=new TextureRegion(AtlasAS,0,1900,225,100);
        cuffKeyS=new TextureRegion(AtlasAS,300,1900,100,100);

        flashS=new TextureRegion(AtlasAS,1350,1000,698,300);
        flashLS=new TextureRegion(AtlasAS,1700,1800,200,248);
        bombGasS=new TextureRegion(AtlasAS,0,1200,625,300);
        bombLightS=new TextureRegion(AtlasAS,0,1500,625,300);
        bombValS=new TextureRegion(AtlasAS,0,1800,375,100);



    }
    /**
     * Only the textures are disposed; the regions still refer to them, so load_SWAT has to run
     * again before a SWAT screen draws.
     */
    public static void dis_SWAT()
    {
        AtlasAS.dispose();
        swatNET.dispose();
        swatBG.dispose();
        bombF.dispose();
        bombG.dispose();

    }


    public static void reload_SWAT()
    {

    }
}
