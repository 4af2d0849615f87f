/*
 * Shows a gas or flash grenade, picked at random when the screen is built, that shakes once armed
 * and then fills the screen with a smoke or flash image. A type 0 event inside the trigger arms
 * it, playing the open and throw sounds. update then runs three timers: vTimer for the shake,
 * timer for the roughly 3-second fuse and exTime for the 3-second effect. When the effect ends,
 * every flag resets so the grenade can be armed again with the same type, and present draws from
 * these flags alone.
 */
package com.prinefen.crimefighters.Screens.SWAT;

import android.content.Context;
import android.os.Vibrator;

import com.prinefen.crimefighters.MainClasses.AssetsSounds;
import com.prinefen.crimefighters.MainClasses.Main;
import com.prinefen.crimefighters.MainClasses.Screen;
import com.prinefen.crimefighters.Screens.Army.AssetsArmy;
import com.prinefen.crimefighters.framwork.Design.GLGraphics;
import com.prinefen.crimefighters.framwork.GL.Camera2D;
import com.prinefen.crimefighters.framwork.GL.Overlap;
import com.prinefen.crimefighters.framwork.GL.Rectangle;
import com.prinefen.crimefighters.framwork.GL.SpriteBatcher;
import com.prinefen.crimefighters.framwork.GL.Vector2D;
import com.prinefen.crimefighters.framwork.Input.TouchEvents;

import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class GrenadeS extends Screen {
    Camera2D cam;
    SpriteBatcher batcher;
    Vector2D touch;

    float testX,testY;

    Rectangle trigger;

    Vibrator vibrator;

    /**
     * 0 draws the gas grenade and smoke image, 1 the flash ones; set only in the constructor, so
     * it stays fixed for the life of the screen.
     */
    int type;

    boolean on;
    boolean move;

    float r;

    float vTimer;
    float timer;

    float exTime;
    boolean explodeSound;

    Random random;

    boolean explode;


    public GrenadeS(Main main) {
        super(main);
        GLGraphics glGraphics=main.getGlGraphics();
        cam=new Camera2D(glGraphics,800,480);
        batcher=new SpriteBatcher(glGraphics,10);
        touch=new Vector2D();

        trigger=new Rectangle(110,49,551,373);

        vibrator=(Vibrator)main.getSystemService(Context.VIBRATOR_SERVICE);

        // randomly pick gas (0) or flash (1) grenade
        random=new Random();
        r=random.nextFloat();
        // nextFloat gives values in [0,1), so the inclusive test r<=0.5 splits that range into two
        // halves of equal size.
        if (r<=0.5)
        {
            type=0;
        }
        else {
            type=1;
        }
    }

    @Override
    public void update(float deltaTime) {

        List<TouchEvents> touchEvents=main.getInput().getTouchEvents();
        int len=touchEvents.size();
        for (int i=0;i<len;i++){
            TouchEvents touchEvent=touchEvents.get(i);

            if (touchEvent.type==0)
            {
                touch.set(touchEvent.x,touchEvent.y);
                cam.touchToWorld(touch);
                // The !on guard ignores taps while the fuse or the effect is running, so the
                // sounds and timers start only once per cycle.
                if (Overlap.pointInRectangle(trigger,touch) && !on)
                {
                   on=true;
                    AssetsSounds.playSound(AssetsSounds.grenade_open);
                    AssetsSounds.playSound(AssetsSounds.grenade_throw);
                    // Armed here so that the gas or flash sound plays a single time, on the first
                    // update after the fuse runs out.
                    explodeSound=true;
                }
            }

            if (touchEvent.type==1)
            {
                touch.set(touchEvent.x,touchEvent.y);
                cam.touchToWorld(touch);
                testX=touch.x;testY=touch.y;
            }


        }
        if (on)
        {
            vTimer+=deltaTime;
            timer+=deltaTime;
        }
       // move is true for one update each time vTimer passes 0.15 seconds, then vTimer restarts;
       // present draws the grenade at y 235 instead of 220 on those updates, about one frame in
       // ten at 60 updates per second.
       if (vTimer>0.15)
       {
           move=true;
           vTimer=0;
       }else move=false;

        // on stays true, so timer keeps counting from 0 after this reset while the effect is
        // showing.
        if (timer>3)
        {
           explode=true;
            timer=0;
        }
        if (explode)
        {
            exTime+=deltaTime;
            // explodeSound is cleared after one play, so later updates of the effect do not repeat
            // the sound.
            if (explodeSound)
            {
                if (type==0)
                    AssetsSounds.playSound(AssetsSounds.gas_bomb);
                else
                    AssetsSounds.playSound(AssetsSounds.flash_bomb);
                explodeSound=false;
            }
        }
        // After 3 seconds of effect the flags and timers are reset, and on=false lets a new tap
        // arm the grenade; the full cycle is tap, about 3 seconds of shaking, 3 seconds of effect,
        // then idle.
        if (exTime>3)
        {
           explode=false;
            on=false;
            exTime=0;
            timer=0;
            explodeSound=true;
        }

        if (endScreen)
        {
            main.setScreen(new SwatChoose(main));
        }
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl10=main.getGlGraphics().getGL();
        gl10.glClear(GL10.GL_COLOR_BUFFER_BIT);
        cam.setViewportAndMatrices();

        gl10.glEnable(GL10.GL_TEXTURE_2D);
        batcher.beginBatch(AssetsSwat.swatBG);
        batcher.drawSprite(400,240,800,480,AssetsSwat.swatBGR);
        batcher.endBatch();

        gl10.glEnable(GL10.GL_BLEND);
        gl10.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        batcher.beginBatch(AssetsSwat.AtlasAS);
        if (type==0)
        {
            if (!explode)
            {
                if (!move)
                {


                    batcher.drawSprite(416,220,648,300,AssetsSwat.bombGasS);
                        // move can only be true once armed, so bombValS appears only before the
                        // first tap of each cycle and vanishes as soon as the grenade is armed.
                        if (!on)
                        batcher.drawSprite(291,92,248,200,AssetsSwat.bombValS);


                }
                else
                batcher.drawSprite(416,235,648,300,AssetsSwat.bombGasS);


            }
            else
            {
                // While the effect lasts, the grenade is not drawn and the smoke image covers the
                // whole 800x480 view instead.
                batcher.beginBatch(AssetsSwat.bombG);
                batcher.drawSprite(400,240,800,480,AssetsSwat.bombGR);
            }
        }
        else
        {
            if (!explode)
            {
                if (!move)
                {
                    batcher.drawSprite(416,220,648,300,AssetsSwat.bombLightS);
                    if (!on)
                        batcher.drawSprite(291,92,248,200,AssetsSwat.bombValS);

                }
                else
                    batcher.drawSprite(416,235,648,300,AssetsSwat.bombLightS);


            }
            else
            {
                // Same as the gas branch, with the flash image covering the whole view.
                batcher.beginBatch(AssetsSwat.bombF);
                batcher.drawSprite(400,240,800,480,AssetsSwat.bombFR);
            }
        }


        batcher.endBatch();
        gl10.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        AssetsArmy.reload_Army();
    }

    @Override
    public void dispose() {

    }

    @Override
    public void back_Pressed() {
        endScreen=true;
    }
}
