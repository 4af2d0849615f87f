/*
 * Shows handcuffs on the SWAT background whose two halves swing open or shut when tapped. update
 * hit-tests type 0 events against two rectangles: the trigger sets open and plays the open sound,
 * and the wider closing area clears it and plays the close sound. present reads open to place and
 * rotate the two halves. A back press reaches SwatChoose on the next update.
 */
package com.prinefen.crimefighters.Screens.SWAT;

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

public class CuffS extends Screen {
    Camera2D cam;
    SpriteBatcher batcher;
    Vector2D touch;

    Rectangle trigger;
    Rectangle closing;

    Vibrator vibrator;

    /**
     * Starts false, so the cuffs are first drawn closed.
     */
    boolean open;

    float testX,testY;
    public CuffS(Main main) {
        super(main);

        GLGraphics glGraphics=main.getGlGraphics();

        cam=new Camera2D(glGraphics,800,480);
        batcher=new SpriteBatcher(glGraphics,10);
        touch=new Vector2D();

        trigger=new Rectangle(311,17,141,104);
        closing=new Rectangle(95,202,583,200);
        vibrator=(Vibrator)main.getSystemService(Context.VIBRATOR_SERVICE);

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
                // Opening and closing are separate hit tests rather than a toggle, so repeated
                // taps on the trigger replay the open sound while open stays true.
                if (Overlap.pointInRectangle(trigger,touch))
                {
                    open=true;
                    AssetsSounds.playSound(AssetsSounds.cuff_open);
                }
                if (Overlap.pointInRectangle(closing,touch))
                {
                    open=false;
                    AssetsSounds.playSound(AssetsSounds.cuff_close);
                }

            }

            if (touchEvent.type==1)
            {
                touch.set(touchEvent.x,touchEvent.y);
                cam.touchToWorld(touch);
                testX=touch.x;testY=touch.y;
            }


        }
        if (endScreen)
        {
            // Unlike the police screens, nothing is stopped before switching, since this screen
            // only starts sounds through playSound and never sets one to loop.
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
        batcher.drawSprite(400, 240, 800, 480, AssetsSwat.swatBGR);
        batcher.endBatch();

        gl10.glEnable(GL10.GL_BLEND);
        gl10.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);


        batcher.beginBatch(AssetsSwat.AtlasAS);

        // Both poses draw the same cuffPiS region twice, the second copy with negated width and
        // height; only positions and angles change, for example the left half goes from 163,280
        // with angle 50 when closed to 90,277 with angle 100 when open.
        if (open)
        {
            batcher.drawSprite(90,277,225,100,100,AssetsSwat.cuffPiS);
            batcher.drawSprite(610,130,-225,-100,50,AssetsSwat.cuffPiS);
        }
        else
        {
            batcher.drawSprite(163,280,225,100,50,AssetsSwat.cuffPiS);
            batcher.drawSprite(552,212,-225,-100,-30,AssetsSwat.cuffPiS);
        }


        // Key and cuff body come after the halves in the same batch, so they are drawn over them.
        batcher.drawSprite(394,56,100,100,AssetsSwat.cuffKeyS);

        batcher.drawSprite(390,271,600,248,AssetsSwat.cuffS);

        batcher.endBatch();

        gl10.glDisable(GL10.GL_BLEND);

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        AssetsSwat.reload_SWAT();
    }

    @Override
    public void dispose() {

    }

    @Override
    public void back_Pressed() {
        endScreen=true;
    }
}
