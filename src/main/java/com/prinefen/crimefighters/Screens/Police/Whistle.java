/*
 * Shows a whistle on the police background that plays a looping whistle sound and shakes while it
 * is held. A type 0 event inside the trigger sets blowing and resumes the sound, and a type 2
 * event clears blowing, resets stateT and stops the sound. While blowing, update advances stateT
 * and flips state, and present uses state to pick one of two positions. Leaving waits for the
 * update after back_Pressed, which stops the sound and opens PoliceChoose.
 */
package com.prinefen.crimefighters.Screens.Police;

import android.content.Context;
import android.os.Vibrator;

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

public class Whistle extends Screen {
    Camera2D cam;
    SpriteBatcher batcher;
    Vector2D touch;

    float testX,testY;

    Rectangle trigger;

    Vibrator vibrator;

    boolean blowing;
    float stateT;
    /**
     * Animation frame, 0 or 1, written only by update and read by present; it keeps its last value
     * when blowing stops, so the whistle can rest in either position.
     */
    int state;

    public Whistle(Main main) {
        super(main);
        GLGraphics glGraphics=main.getGlGraphics();
        cam=new Camera2D(glGraphics,800,480);
        batcher=new SpriteBatcher(glGraphics,5);
        touch=new Vector2D();

        trigger=new Rectangle(223,87,400,300);

        vibrator=(Vibrator)main.getSystemService(Context.VIBRATOR_SERVICE);
        AssetsSounds.whistle.setVolume(1);
        AssetsSounds.whistle.setLooping(true);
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
                if (Overlap.pointInRectangle(trigger,touch))
                {
                   blowing=true;
                    AssetsSounds.resume_music(AssetsSounds.whistle);
                }
            }

            if (touchEvent.type==1)
            {
                touch.set(touchEvent.x,touchEvent.y);
                cam.touchToWorld(touch);
                testX=touch.x;testY=touch.y;
            }
            // No hit test here, so a type 2 event anywhere on the screen ends the whistle.
            if (touchEvent.type==2)
            {
               blowing=false;
                stateT=0;
                AssetsSounds.whistle.stop();
            }


        }
        if (blowing)
        {
            stateT+=deltaTime;
            // stateT is reset only by a type 2 event, not here, so once 0.1 seconds have built up
            // the state flips on every update for as long as blowing lasts; at 60 updates per
            // second that is after about six frames.
            if (stateT>0.1)
            {
                if (state==0)
                {
                    state=1;
                }else {
                    state=0;
                }
            }
        }
        if (endScreen)
        {
            AssetsSounds.whistle.stop();
            main.setScreen(new PoliceChoose(main));
        }
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl10=main.getGlGraphics().getGL();
        gl10.glClear(GL10.GL_COLOR_BUFFER_BIT);
        cam.setViewportAndMatrices();

        gl10.glEnable(GL10.GL_TEXTURE_2D);
        batcher.beginBatch(AssetsPolice.policeBG);
        batcher.drawSprite(400,240,800,480,AssetsPolice.policeBGR);
        batcher.endBatch();

        gl10.glEnable(GL10.GL_BLEND);
        gl10.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        batcher.beginBatch(AssetsPolice.policeAtlas);
        // The two frames differ only in y, 237 against 227, which gives a 10-unit shake; both use
        // the same -400 width and 30 angle.
        if (state==0)
        batcher.drawSprite(423,237,-400,300,30,AssetsPolice.whistle);
        else batcher.drawSprite(423,227,-400,300,30,AssetsPolice.whistle);

        batcher.endBatch();
        gl10.glDisable(GL10.GL_BLEND);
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
