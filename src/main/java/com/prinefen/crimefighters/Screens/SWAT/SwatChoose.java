package com.prinefen.crimefighters.Screens.SWAT;

import android.content.Context;
import android.os.Vibrator;

import com.prinefen.crimefighters.MainClasses.Main;
import com.prinefen.crimefighters.MainClasses.Screen;
import com.prinefen.crimefighters.Screens.ChooseGame;
import com.prinefen.crimefighters.framwork.Design.GLGraphics;
import com.prinefen.crimefighters.framwork.GL.Camera2D;
import com.prinefen.crimefighters.framwork.GL.Overlap;
import com.prinefen.crimefighters.framwork.GL.Rectangle;
import com.prinefen.crimefighters.framwork.GL.SpriteBatcher;
import com.prinefen.crimefighters.framwork.GL.Vector2D;
import com.prinefen.crimefighters.framwork.Input.TouchEvents;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Item menu: a tap inside one of the item rectangles opens that item's screen, and back returns to
 * ChooseGame.
 */
public class SwatChoose extends Screen {
    float testX;
    float testY;

    Camera2D cam;
    SpriteBatcher batcher;
    Vector2D touch;

    Rectangle knife, grenade, gun, rifle, light, cuff, walky;

    Vibrator vibrator;

    public SwatChoose(Main game) {
        super(game);

        GLGraphics glGraphics = main.getGlGraphics();

        // The world is 800x480 units and touches are mapped into it before any hit test, so the
        // rectangles below use these units.
        cam = new Camera2D(glGraphics, 800.0F, 480.0F);
        batcher = new SpriteBatcher(glGraphics, 100);
        touch = new Vector2D();

        // Rectangles take the lower-left corner, not the center. Each y goes through h().
        knife = new Rectangle(360.0F, h(115), 175.0F, 81.0F);
        grenade = new Rectangle(525.0F, h(390), 141.0F, 111.0F);
        gun = new Rectangle(30.0F, h(240), 150.0F, 216.0F);
        rifle = new Rectangle(40.0F, h(450), 461.0F, 135.0F);
        light = new Rectangle(580.0F, h(180), 111.0F, 150.0F);
        cuff = new Rectangle(210.0F, h(190), 127.0F, 106.0F);
        walky = new Rectangle(330.0F, h(270), 200.0F, 85.0F);

        vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        AssetsSwat.load_SWAT(game);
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

                // These tests are not exclusive and the loop keeps going after a match. A tap
                // inside two rectangles, or several taps in one batch, calls setScreen more than
                // once, and the last call wins.
                if (Overlap.pointInRectangle(knife, touch)) {
                    main.setScreen(new KnifeS(main));
                }

                if (Overlap.pointInRectangle(grenade, touch)) {
                    main.setScreen(new GrenadeS(main));
                }

                if (Overlap.pointInRectangle(gun, touch)) {
                    main.setScreen(new GunS(main));
                }

                if (Overlap.pointInRectangle(rifle, touch)) {
                    main.setScreen(new MGunS(main));
                }

                if (Overlap.pointInRectangle(light, touch)) {
                    main.setScreen(new LightS(main));
                }

                if (Overlap.pointInRectangle(cuff, touch)) {
                    main.setScreen(new CuffS(main));
                }

                if (Overlap.pointInRectangle(walky, touch)) {
                    main.setScreen(new WalkyS(main));
                }

            }

            if (event.type == 1) {
                touch.set(event.x, event.y);
                cam.touchToWorld(touch);

                testX = touch.x;
                testY = touch.y;
            }
        }
        // AssetsSwat is disposed only on the way back to ChooseGame. The item screens return here
        // without disposing it.
        if (endScreen) {
            AssetsSwat.dis_SWAT();
            main.setScreen(new ChooseGame(main));
        }
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = main.getGlGraphics().getGL();

        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        cam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);
        batcher.beginBatch(AssetsSwat.swatNET);
        // Center (400,240) with size 800x480 covers the whole view, from 0..800 by 0..480.
        batcher.drawSprite(400.0F, 240.0F, 800.0F, 480.0F, AssetsSwat.swatNETR);
        batcher.endBatch();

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
        // This only sets a flag. The screen change happens at the end of the next update().
        endScreen = true;
    }
}
