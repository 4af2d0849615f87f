/*
 * Shows an automatic gun. Holding the trigger fires rounds one after another while a looping shot
 * sound plays, and dragging the sahab to its far end refills twenty rounds. update turns touch
 * events into shared state (shots, triggered, MoveTrigger, sahabX) and alternates two 0.11-second
 * timers: shotTime ends each shot, and shotTime2 starts the next one while the trigger is held.
 * present draws from that state, drawing the muzzle effects first in their own batch, and then the
 * gun, trigger, bullet and ammo icons in the atlas batch. The looping sound is stopped on touch
 * up, when ammo runs out and on leaving.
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

public class MGunS extends Screen {
    Camera2D cam;
    SpriteBatcher batcher;
    Vector2D touch;
    Rectangle trigger;
    Rectangle sahab;
    Vibrator vibrator;
    float sahabX, sahabXC;
    float testX, testY;
    float shotTime;
    /**
     * Counts the pause between shots while the trigger is held and the gun is not firing.
     */
    float shotTime2;
    boolean MoveTrigger, triggered;
    int[] shotInds;
    short shots;
    /**
     * X of the first ammo icon. Each further icon sits 30 units to the left, so twenty icons run
     * from 780 down to 210.
     */
    final short firstXshotInds = 780;
    float bulletX, bulletY, bulletR;
    boolean throwShot;
    boolean sahabLocker;
    boolean sahabSoundLocker;


    public MGunS(Main main) {
        super(main);
        GLGraphics glGraphics = main.getGlGraphics();
        cam = new Camera2D(glGraphics, 800f, 480f);
        batcher = new SpriteBatcher(glGraphics, 110);
        touch = new Vector2D();
        trigger = new Rectangle(327f, 171f, 233f, 100f);
        sahab = new Rectangle(326, 280, 215, 55);
        vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        // Twenty slots match the twenty shots a reload gives, which is the highest bound of the
        // drawing loop in present.
        shotInds = new int[20];
        shots = 0;
        sahabX = 341;
        sahabLocker = true;
        sahabSoundLocker = true;
        // The sound loops, so one start covers a whole burst until one of the stop calls ends it.
        AssetsSounds.mp5_shot.setVolume(1);
        AssetsSounds.mp5_shot.setLooping(true);

    }

/*========================================== Update=================================================*/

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
                    MoveTrigger = true;
                    sahabLocker = false;
                    // The first round fires at touch down, and resume_music starts the looping
                    // sound for the burst.
                    if (shots > 0) {
                        triggered = true;
                        shots--;
                        sahabSoundLocker = true;
                        AssetsSounds.resume_music(AssetsSounds.mp5_shot);

                    }
                }
                // An offset is recorded only when the grab is left of the rest x 341. For example,
                // touching at x 330 stores 11, and a drag to 335 places the sahab at 346.
                if (Overlap.pointInRectangle(sahab, touch)
                        && touch.x < 341) {
                    sahabXC = 341 - touch.x;
                }


            }

            /* drag */
            if (event.type == 1) {
                touch.set(event.x, event.y);
                cam.touchToWorld(touch);
                testX = touch.x;
                testY = touch.y;

                if (sahabLocker) {
            /* move sahab */
                    if (touch.x < 341) sahabX = touch.x + sahabXC;
                    else sahabX = touch.x;
                }


            }

            /* touch up */
            if (event.type == 2) {
                // Releasing the trigger stops the burst and its sound, and returns the sahab to
                // rest at 341.
                MoveTrigger = false;
                sahabLocker = true;
                sahabX = 341;
                sahabSoundLocker = true;
                AssetsSounds.mp5_shot.stop();

            }
        }


        /*                      Update Game Objects
         __________________________________________________________________________________________*/

        if (sahabX < 341)
            sahabX = 341;
        // While the sahab is held at 480 the magazine is refilled to twenty on every frame, and
        // the locker keeps the reload sound to one play.
        if (sahabX >= 480) {
            sahabX = 480;
            shots = 20;
            if (sahabSoundLocker) {
                AssetsSounds.playSound(AssetsSounds.mp5_reload);
                sahabSoundLocker = false;
            }
        }

        if (triggered) {
            shotTime += deltaTime;
            vibrator.vibrate(15);
        }
        // About 0.11 seconds into a shot it ends, and a spent bullet starts at x 422, y 307 with
        // no rotation.
        if (shotTime > 0.11) {
            shotTime = 0;
            triggered = false;
            bulletX = 422;
            bulletY = 307;
            bulletR = 0;
            throwShot = true;

        }
        /* automatic fire while the trigger is held */
        if (MoveTrigger && !triggered && shots > 0) shotTime2 += deltaTime;
        // A shot lasts about 0.11 seconds and is followed by a pause of about 0.11 seconds, so a
        // held trigger fires roughly one round every 0.22 seconds until shots reaches 0.
        if (shotTime2 > 0.11) {
            shotTime2 = 0;
            triggered = true;
            shots--;
        }
        // The sound stops as soon as the last round has been taken.
        if (shots <= 0)
            AssetsSounds.mp5_shot.stop();

        if (bulletY < 0)
            throwShot = false;

    /* Go to another screen */
        if (endScreen) {
            // The looping sound is stopped before the switch, so it does not keep playing on the
            // next screen.
            AssetsSounds.mp5_shot.stop();
            main.setScreen(new SwatChoose(main));
        }

    }



/*                     Present
 ______________________________________________________________________________________________________________*/


    @Override
    public void present(float deltaTime) {
        GL10 gl = main.getGlGraphics().getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        cam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);

        batcher.beginBatch(AssetsSwat.swatBG); // SWAT BG
        batcher.drawSprite(400, 240, 800, 480, AssetsSwat.swatBGR);
        batcher.endBatch();


        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // fx opens its own batch, so it must run before the atlas batch begins, and the effects
        // end up beneath the gun.
        fx();  // muzzle effects
        batcher.beginBatch(AssetsSwat.AtlasAS);

        // There are three trigger poses: released, firing, and held between shots. Both pressed
        // poses are drawn rotated by 40.
        if (!MoveTrigger) batcher.drawSprite(660 - 249, 223, 50, 50, AssetsSwat.mGunTriggerS);
        else if (triggered)
            batcher.drawSprite(665 - 240, 228, 50, 50, 40, AssetsSwat.mGunTriggerS);
        else
            batcher.drawSprite(659 - 239, 228, 50, 50, 40, AssetsSwat.mGunTriggerS);


        /* Move & Draw the bullet*/
        move_bullet(deltaTime);

        // During a shot the gun is drawn 5 units further right.
        if (triggered)
            batcher.drawSprite(418, 232, 748, 300, AssetsSwat.mGunS);   // gun
        else
            batcher.drawSprite(413, 232, 748, 300, AssetsSwat.mGunS);   // gun
          /*Sahab*/
        if (triggered)
            batcher.drawSprite(485, 290, 50, 50, AssetsSwat.mGunSahabS);   // Sahab
        else
            batcher.drawSprite(sahabX, 290, 50, 50, AssetsSwat.mGunSahabS);   // Sahab

          /* shots */
        for (int i = 0; i < shots; i++) {

            // Icon i is placed 30 units left of icon i minus 1, starting from firstXshotInds.
            shotInds[i] = firstXshotInds - (i * 30);
            batcher.drawSprite(shotInds[i], 32, 25, 75, AssetsSwat.mGunBulletA);

        }
        batcher.endBatch();
        gl.glDisable(GL10.GL_BLEND);

    }

    private void fx() {

        if (triggered) {
            batcher.beginBatch(AssetsG.gunEffect);
            batcher.drawSprite(10, 305, -50, 200, AssetsG.gunSmoke1);
            batcher.drawSprite(10, 305, -150, 200, AssetsG.gunSmoke2);
            batcher.drawSprite(10, 305, -150, 200, AssetsG.gunSmoke3);
            batcher.drawSprite(10, 305, -150, 200, AssetsG.gunSpark);
            batcher.endBatch();
        }
    }
    //Move the bullet

    private void move_bullet(float deltaTime) {
        // Moves the bullet 500 units per second right and 600 down, and draws it into the open
        // atlas batch, so it must only be called between that batch's begin and end.
        if (throwShot) {
            bulletX += 500 * deltaTime;
            bulletY -= 600 * deltaTime;
            bulletR += 700 * deltaTime;
            batcher.drawSprite(bulletX, bulletY, 50, 25, bulletR, AssetsSwat.mGunEBulletA);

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
        // Only sets the flag. The next update stops the sound and switches screens.
        endScreen = true;
    }

}
