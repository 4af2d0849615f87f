/*
 * Shows a knife that opens and closes. Each touch down inside the trigger rectangle flips on
 * between 0 and 1 and plays the matching sound. buttonHeld, set on that press and cleared by any
 * touch up, hides the button sprite. present reads both fields every frame to choose where the
 * knife is drawn and whether the button is drawn. A back press sets endScreen, and the next update
 * returns to SwatChoose.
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

public class KnifeS extends Screen {
    Camera2D cam;
    SpriteBatcher batcher;
    Vector2D touch;
    Rectangle trigger;
    Vibrator vibrator;
    /**
     * 0 for closed and 1 for open. Only a press on the trigger changes it.
     */
    int on;
    float testX, testY;
    boolean buttonHeld;


    public KnifeS(Main main) {
        super(main);
        GLGraphics glGraphics = main.getGlGraphics();
        cam = new Camera2D(glGraphics, 800f, 480f);
        // A capacity of 10 covers the most sprites this screen puts in one batch, which is three.
        batcher = new SpriteBatcher(glGraphics, 10);
        touch = new Vector2D();
        // In the camera's 800 by 480 world units, so touches are converted with touchToWorld
        // before they are tested.
        trigger = new Rectangle(436, 185, 253, 143);
        vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);

    }

/*                            Update

  ______________________________________________________________________________________________________________*/

    @Override
    public void update(float deltaTime) {
        List<TouchEvents> touchEvents = main.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvents event = touchEvents.get(i);
            /* touch down */
            if (event.type == 0) {
                touch.set(event.x, event.y);
                cam.touchToWorld(touch);
                if (Overlap.pointInRectangle(trigger, touch)) {
                    // Each touch down in the trigger toggles the state, so one press opens a
                    // closed knife and the next press closes it.
                    if (on == 0) {
                        on = 1;
                        AssetsSounds.playSound(AssetsSounds.sKnife_open);
                    } else {
                        on = 0;
                        AssetsSounds.playSound(AssetsSounds.sKnife_close);

                    }
                    // buttonHeld stays true until the finger lifts. While it is true the button
                    // sprite is hidden, so the button shows as pressed.
                    buttonHeld = true;
                }

            }

            /* drag */
            if (event.type == 1) {
                touch.set(event.x, event.y);
                cam.touchToWorld(touch);
                testX = touch.x;
                testY = touch.y;


            }
            /* touch up */
            if (event.type == 2) {
                // Any touch up clears the pressed look, including one from a touch that began
                // outside the trigger.
                buttonHeld = false;
            }

        }


    /* Go to another screen */
        if (endScreen) {
            // There is no flash to turn off here, because this screen never turns it on.
            main.setScreen(new SwatChoose(main));
        }

    }

/*                          Present
 ________________________________________________________________________________________*/


    @Override
    public void present(float deltaTime) {
        GL10 gl = main.getGlGraphics().getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        cam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);

        // The background is drawn before blending is enabled, so it is drawn opaque.
        batcher.beginBatch(AssetsSwat.swatBG); // SWAT BG
        batcher.drawSprite(400, 240, 800, 480, AssetsSwat.swatBGR);
        batcher.endBatch();

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        batcher.beginBatch(AssetsSwat.AtlasAS);

        // Open and closed use the same region. The closed state is drawn at another position with
        // its width and height negated.
        if (on == 1)
            batcher.drawSprite(189 + 16, 285, 400, 200, AssetsSwat.knifeNsS);
        else
            batcher.drawSprite(540 + 16, 205 + 0, -400, -200, AssetsSwat.knifeNsS);

        // Drawn after the knife, so it covers the knife where they overlap.
        batcher.drawSprite(558 + 23, 257, 500, 200, AssetsSwat.knifeBoS);

        if (!buttonHeld)
            batcher.drawSprite(525 + 13, 233, 75, 50, AssetsSwat.knifeBuS);
        batcher.endBatch();


        gl.glDisable(GL10.GL_BLEND);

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
        endScreen = true;
    }

}
