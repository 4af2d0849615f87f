/*
 * Shows a pistol that is fired by touch: touches on the trigger fire rounds, dragging the sahab to
 * its far end refills nine rounds, and an icon toggles the device flashlight. update turns touch
 * events into shared state (shots, triggered, sahabX, light, throwShot) and runs the timers, and
 * present draws from that state each frame. A shot stays active for about 0.11 seconds and then
 * launches a spent bullet, which move_bullet moves and draws while present's atlas batch is open.
 * A back press only sets endScreen, and the next update turns the flash off and returns to
 * SwatChoose.
 */
package com.prinefen.crimefighters.Screens.SWAT;

import android.content.Context;
import android.os.Vibrator;

import com.prinefen.crimefighters.MainClasses.AssetsG;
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

public class GunS extends Screen {
    Camera2D cam;
    SpriteBatcher batcher;
    Vector2D touch;
    Rectangle trigger;
    Rectangle sahab;
    Rectangle lightR;
    Vibrator vibrator;
    /**
     * sahabX is where the sahab sprite is drawn, kept between 434 at rest and 513 where the
     * magazine refills. sahabXC is an offset recorded on touch down, so a drag that starts left of
     * 434 does not make the sprite jump to the finger.
     */
    float sahabX, sahabXC;
    float testX, testY;
    float shotTime;
    /**
     * MoveTrigger follows a finger that went down on the trigger, even when there is no ammo.
     * triggered marks a shot that is in progress.
     */
    boolean MoveTrigger, triggered;
    int[] shotInds;
    short shots;
    /**
     * X of the first ammo icon. Each further icon sits 50 units to the right, so nine icons run
     * from 40 to 440.
     */
    final short firstXshotInds = 40;
    float bulletX, bulletY, bulletR;
    boolean throwShot;
    boolean light;
    /**
     * While true the sahab can be dragged. A trigger press clears it and a touch up sets it again.
     */
    boolean sahabLocker;
    /**
     * Lets the reload sound play only once per pull. Touch up and each shot arm it again.
     */
    boolean sahabSoundLocker;

    public GunS(Main main) {
        super(main);
        GLGraphics glGraphics = main.getGlGraphics();
        cam = new Camera2D(glGraphics, 800f, 480f);
        batcher = new SpriteBatcher(glGraphics, 100);
        touch = new Vector2D();
        // These rectangles are in the camera's 800 by 480 world units, so a touch must go through
        // touchToWorld before it is tested against them.
        trigger = new Rectangle(450f, 144f, 200f, 165f);
        sahab = new Rectangle(141, 317, 540, 115);
        lightR = new Rectangle(214, 182, 211, 117);
        vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        // Nine slots match the nine shots a reload gives, which is the highest bound of the
        // drawing loop in present.
        shotInds = new int[9];
        shots = 0;
        sahabX = 434;
        sahabLocker = true;
        sahabSoundLocker = true;
    }

    @Override
    public void update(float deltaTime) {
        List<TouchEvents> touchEvents = main.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvents event = touchEvents.get(i);
            /* touch down */
            if (event.type == 0) {

                touch.set(event.x, event.y);
                // Converts screen pixels to world units before any hit test.
                cam.touchToWorld(touch);
                if (Overlap.pointInRectangle(trigger, touch)) {
                    MoveTrigger = true;
                    sahabLocker = false;
                    // The trigger sprite moves even with an empty magazine, but a shot needs at
                    // least one round, and each shot arms the reload sound again.
                    if (shots > 0) {
                        triggered = true;
                        shots--;
                        AssetsSounds.playSound(AssetsSounds.gun_shot);
                        sahabSoundLocker = true;
                    }
                }
                // An offset is recorded only when the grab is left of the rest x 434. For example,
                // touching at x 400 stores 34, and a later drag to 420 places the sahab at 454.
                if (Overlap.pointInRectangle(sahab, touch)
                        && touch.x < 434) {
                    sahabXC = 434 - touch.x;
                }
                // Each touch down in this area flips the light, so the device flash and the icon
                // stay in step.
                if (Overlap.pointInRectangle(lightR, touch)) {
                    if (light) {
                        light = false;
                        main.turnOFF_Flash();
                        AssetsSounds.playSound(AssetsSounds.lightOff);
                    } else {
                        light = true;
                        main.turnON_Flash();
                        AssetsSounds.playSound(AssetsSounds.lightOn);
                    }
                }

            }

            /* drag */
            if (event.type == 1) {
                touch.set(event.x, event.y);
                cam.touchToWorld(touch);
                testX = touch.x;
                testY = touch.y;

                // A drag at or right of 434 puts the sahab directly under the finger, with no
                // offset.
                if (sahabLocker) {
            /* move sahab */
                    if (touch.x < 434) sahabX = touch.x + sahabXC;
                    else sahabX = touch.x;
                }

            }

            /* touch up */
            if (event.type == 2) {
                // Lifting the finger releases the trigger, returns the sahab to rest and arms the
                // reload sound again.
                MoveTrigger = false;
                sahabLocker = true;
                sahabX = 434;
                sahabSoundLocker = true;
            }
        }


        /*                      Update Game Objects
         __________________________________________________________________________________________*/

        if (sahabX < 434)
            sahabX = 434;
        // While the sahab is held at 513 the magazine is refilled to nine on every frame, and the
        // locker keeps the reload sound to a single play.
        if (sahabX >= 513) {
            sahabX = 513;
            shots = 9;
            if (sahabSoundLocker) {
                AssetsSounds.playSound(AssetsSounds.gun_reload);
                sahabSoundLocker = false;
            }
        }

        // A 50 ms vibration is requested again on every update until the shot ends.
        if (triggered) {
            shotTime += deltaTime;
            vibrator.vibrate(50);
        }
        // About 0.11 seconds after the trigger, the shot ends, the sahab returns to rest, and a
        // spent bullet starts at x 443, y 352 with no rotation.
        if (shotTime > 0.11) {
            shotTime = 0;
            triggered = false;
            sahabX = 434;
            bulletX = 434 + 9;
            bulletY = 352;
            bulletR = 0;
            throwShot = true;

        }

        // The bullet falls 800 units per second, so from y 352 it leaves the screen after about
        // 0.44 seconds and is no longer drawn.
        if (bulletY < 0)
            throwShot = false;

    /* Go to another screen */
        if (endScreen) {
            // The flash is turned off before the switch, so the light does not stay on after this
            // screen is gone.
            main.turnOFF_Flash();
            main.setScreen(new SwatChoose(main));
        }

    }

/*                            Present
 __________________________________________________________________________________________*/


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

        // The pressed trigger is drawn 17 units further right (526 instead of 509).
        if (!MoveTrigger)
            batcher.drawSprite(557 - 48, 245, 50, 102, AssetsSwat.gunTriggerS);
        else
            batcher.drawSprite(557 - 31, 245, 50, 102, AssetsSwat.gunTriggerS);

         /* Move & Draw the bullet*/
        move_bullet(deltaTime);

        // The bullet has just been drawn in this batch, so the gun drawn after it covers it where
        // they overlap.
        batcher.drawSprite(463, 208, 575, 375, AssetsSwat.gunS);   // gun
        // During a shot the sahab is drawn fixed at 513 instead of at sahabX.
        if (triggered)
            batcher.drawSprite(513, 329, 510, 155, AssetsSwat.sahabS);   // Sahab
        else
            batcher.drawSprite(sahabX, 329, 510, 155, AssetsSwat.sahabS);   // Sahab

        for (int i = 0; i < shots; i++) {
            shotInds[i] = firstXshotInds + (i * 50);
            batcher.drawSprite(shotInds[i], 48, 50, 100, AssetsSwat.gunbulletA);   // shots

        }
        batcher.drawSprite(306, 240, 300, 200, AssetsSwat.gunFlashS);   // flashlight
        if (light)
            batcher.drawSprite(372, 265, 50, 50, AssetsSwat.gunFonS);   // light
        else
            batcher.drawSprite(365, 265, 50, 50, AssetsSwat.gunFoffS);   // light

        batcher.endBatch();
        // The muzzle effects use another texture, so they get their own batch after the atlas
        // batch is closed.
        if (triggered) {
            /* muzzle smoke and spark */
            batcher.beginBatch(AssetsG.gunEffect);
            batcher.drawSprite(161 - 40, 345, -50, 200, AssetsG.gunSmoke1);
            batcher.drawSprite(161 - 40, 345, -150, 200, AssetsG.gunSmoke2);
            batcher.drawSprite(161 - 40, 345, -150, 200, AssetsG.gunSmoke3);
            batcher.drawSprite(161 - 40, 345, -150, 200, AssetsG.gunSpark);
            batcher.endBatch();
        }
        gl.glDisable(GL10.GL_BLEND);

    }

    /**
     * Moves the bullet by speed times deltaTime and draws it into the atlas batch that present has
     * opened, so it must only be called between that beginBatch and endBatch. At 60 frames per
     * second it moves about 1.7 units right and 13.3 units down each frame.
     */
    private void move_bullet(float deltaTime) {
        if (throwShot) {
            bulletX += 100 * deltaTime;
            bulletY -= 800 * deltaTime;
            bulletR += 700 * deltaTime;
            batcher.drawSprite(bulletX, bulletY, 75, 25, bulletR, AssetsSwat.gunEbulletA);

        }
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
        // Only sets the flag. The flash is turned off and the screen switched on the next update.
        endScreen = true;
    }

}
