/*
 * Radio item screen: a tap inside the trigger area switches a looping radio sound on or off, and
 * the drawing shows the radio with a light while it plays. The on field holds that state, 0 off
 * and 1 on, and ties the sound calls in update to the sprite drawn in present. Back stops the
 * sound and returns to a new weapon chooser.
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

public class WalkyS extends Screen {
    float testX;
    float testY;

    Camera2D cam;
    SpriteBatcher batcher;
    Vector2D touch;
    Rectangle trigger;
    Vibrator vibrator;

    /**
     * Starts at zero, so the radio is silent and unlit when the screen opens.
     */
    int on;

    public WalkyS(Main main) {
        super(main);

        GLGraphics glGraphics = main.getGlGraphics();

        cam = new Camera2D(glGraphics, 800, 480);
        batcher = new SpriteBatcher(glGraphics, 10);
        touch = new Vector2D();
        // Covers x 370 to 747 and y 90 to 357 in world units.
        trigger = new Rectangle(370, 90, 377, 267);

        vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);

        AssetsSounds.swatRadio.setVolume(1);
        // Looping is set once here, so after a start the sound keeps playing until a second tap or
        // leaving the screen stops it.
        AssetsSounds.swatRadio.setLooping(true);
    }

    @Override
    public void update(float deltaTime) {
        List<TouchEvents> touchEvents = main.getInput().getTouchEvents();

        int len = touchEvents.size();

        for (int i = 0; i < len; i++) {

            TouchEvents event = touchEvents.get(i);

            if (event.type == 0) {
                touch.set(event.x, event.y);
                cam.touchToWorld(touch);

                // Each type 0 tap inside the area flips the state: the first tap goes 0 to 1 and
                // starts the sound, the next goes 1 to 0 and stops it.
                if (Overlap.pointInRectangle(trigger, touch)) {
                    if (on == 0) {
                        on = 1;
                        AssetsSounds.resume_music(AssetsSounds.swatRadio);
                    } else {
                        on = 0;
                        AssetsSounds.swatRadio.stop();
                    }
                }

            }

            if (event.type == 1) {
                touch.set(event.x, event.y);
                cam.touchToWorld(touch);

                testX = touch.x;
                testY = touch.y;
            }
        }
        if (endScreen) {
            // Stopped before switching, otherwise the looping sound would go on playing over the
            // chooser.
            AssetsSounds.swatRadio.stop();
            // The new SwatChoose constructor loads the SWAT assets again.
            main.setScreen(new SwatChoose (main));
        }
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = main.getGlGraphics().getGL();

        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        cam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);
        batcher.beginBatch(AssetsSwat.swatBG);
        batcher.drawSprite(400, 240, 800, 480, AssetsSwat.swatBGR);
        batcher.endBatch();

        // Blending uses the sprites' alpha for the atlas pass and is switched off afterwards, so
        // the next frame's background is drawn without it.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        batcher.beginBatch(AssetsSwat.AtlasAS);
        batcher.drawSprite(383, 220, 700, 200, AssetsSwat.phoneS);
        // Drawn after the phone in the same batch, so the light sits on top of it.
        if (on == 1) {
            batcher.drawSprite(478, 193, 25, 25, AssetsSwat.phoneledS);
        }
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
