/*
 * Shows a flashlight that the device flash follows. Each touch down inside the trigger rectangle
 * flips on, turns the real flash on or off to match, and plays a sound. present always draws the
 * flashlight body, and draws the beam only while on is 1. A back press sets endScreen, and the
 * next update turns the flash off before returning to SwatChoose.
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

public class LightS extends Screen {
    Camera2D cam;
    SpriteBatcher batcher;
    Vector2D touch;
    Rectangle trigger;
    Vibrator vibrator;
    /**
     * 0 for off and 1 for on. It changes only together with the device flash, so the two agree.
     */
    int on;
    float testX, testY;

    public LightS(Main main) {
        super(main);
        GLGraphics glGraphics = main.getGlGraphics();
        cam = new Camera2D(glGraphics, 800f, 480f);
        // A capacity of 10 is more than the two sprites the atlas batch draws at most.
        batcher = new SpriteBatcher(glGraphics, 10);
        touch = new Vector2D();
        trigger = new Rectangle(200, h(375), 550, 275);
        vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);

    }

   /*===================================== Update==========================================*/

    @Override
    public void update(float deltaTime) {
        List<TouchEvents> touchEvents = main.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvents event = touchEvents.get(i);
            /* touch down */
            if (event.type == 0) {
                // Converts screen pixels to the camera's 800 by 480 world units before the hit
                // test.
                touch.set(event.x, event.y);
                cam.touchToWorld(touch);
                if (Overlap.pointInRectangle(trigger, touch)) {
                    // Each touch down in the trigger flips the state, so a second press turns off
                    // the light the first one turned on.
                    if (on == 0) {
                        on = 1;
                        main.turnON_Flash();
                        AssetsSounds.playSound(AssetsSounds.lightOn);

                    } else {
                        on = 0;
                        main.turnOFF_Flash();
                        AssetsSounds.playSound(AssetsSounds.lightOff);
                    }
                }

            }

            /* drag */
            if (event.type == 1) {
                touch.set(event.x, event.y);
                cam.touchToWorld(touch);
                testX = touch.x;
                testY = touch.y;


            }
            if (event.type == 2) {

            }

        }


    /* Go to another screen */
        if (endScreen) {
            // The flash is turned off before the switch, so it does not stay lit after this screen
            // closes.
            main.turnOFF_Flash();
            main.setScreen(new SwatChoose(main));
        }

    }

    /*========================================= Present======================================*/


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


        // The body is drawn in both states. When on, the beam is added after it, so the beam is
        // drawn on top.
        if (on == 1) {
            batcher.drawSprite(365 + 51, 240 - 1, 698, 300, AssetsSwat.flashS);   // light
            batcher.drawSprite(183, 216, 200, 248, AssetsSwat.flashLS);   // light beam

        } else
            batcher.drawSprite(365 + 51, 240 - 1, 698, 300, AssetsSwat.flashS);   // light

        batcher.endBatch();


        gl.glDisable(GL10.GL_BLEND);

    }


    /*=============================================== R/P/D/B===================================================*/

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
