/*
 * Shows a radio handset on the police background, where a tap inside one hit area switches a
 * looping radio sound and an indicator sprite on and off. Each update maps pending touch events
 * into the 800x480 camera space and hit-tests the trigger, flipping the on field that present
 * reads to decide whether to draw the indicator. Leaving takes two steps: back_Pressed only sets
 * endScreen, and the next update stops the sound and switches to PoliceChoose.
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

public class Walky extends Screen {
    Camera2D cam;
    SpriteBatcher batcher;
    Vector2D touch;

    float testX,testY;

    Rectangle trigger;

    Vibrator vibrator;

    /**
     * Toggle state, 0 or 1; it starts at 0, so the first tap on the trigger switches the radio on.
     */
    int on;

    public Walky(Main main) {
        super(main);
        GLGraphics glGraphics=main.getGlGraphics();
        cam=new Camera2D(glGraphics,800,480);
        batcher=new SpriteBatcher(glGraphics,10);
        touch=new Vector2D();

        trigger=new Rectangle(384,100,350,200);

        vibrator=(Vibrator)main.getSystemService(Context.VIBRATOR_SERVICE);
        // Looping is set once here, so after a tap the radio keeps playing until a second tap or
        // leaving the screen stops it.
        AssetsSounds.policeRadio.setVolume(1);
        AssetsSounds.policeRadio.setLooping(true);
    }

    @Override
    public void update(float deltaTime) {

        List<TouchEvents> touchEvents=main.getInput().getTouchEvents();
        int len=touchEvents.size();
        for (int i=0;i<len;i++){
            TouchEvents touchEvent=touchEvents.get(i);

            // Only type 0 events toggle, and each one inside the trigger flips the state once, so
            // two of them in one batch cancel out and leave the sound stopped.
            if (touchEvent.type==0)
            {
                touch.set(touchEvent.x,touchEvent.y);
                cam.touchToWorld(touch);
                if (Overlap.pointInRectangle(trigger,touch))
                {
                    if (on==0)
                    {
                        on=1;
                        AssetsSounds.resume_music(AssetsSounds.policeRadio);
                    }
                    else {
                        on=0;
                        AssetsSounds.policeRadio.stop();
                    }
                }
            }

            if (touchEvent.type==1)
            {
                touch.set(touchEvent.x,touchEvent.y);
                cam.touchToWorld(touch);
                // Type 1 events only record the converted position in testX and testY; they never
                // change the toggle.
                testX=touch.x;testY=touch.y;
            }


        }
        if (endScreen)
        {
            // Stopped before the switch because the sound was set to loop and would otherwise go
            // on playing over the next screen.
            AssetsSounds.policeRadio.stop();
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

        // Blending is on only for the atlas sprites and is turned off afterwards, so the next
        // frame's background pass is drawn without it.
        gl10.glEnable(GL10.GL_BLEND);
        gl10.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        batcher.beginBatch(AssetsPolice.policeAtlas);
        batcher.drawSprite(380,256,250,700,90,AssetsPolice.wak);
        if (on==1)
        batcher.drawSprite(584,253,160,150,90,AssetsPolice.wakON);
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
