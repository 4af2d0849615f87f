/*
 * Weapon-selection screen for the SWAT section: it loads the SWAT assets when built, draws one
 * full-screen picture, and turns taps on regions of that picture into the matching item screen.
 * Each update maps the frame's touch events through the camera into an 800 by 480 world and tests
 * them against seven fixed rectangles. The back action only raises a flag, and the next update
 * then releases the SWAT assets and moves to the game chooser.
 */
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

public class SwatChoose extends Screen {
    float testX;
    float testY;

    Camera2D cam;
    SpriteBatcher batcher;
    Vector2D touch;

    Rectangle knife, grenade, gun, rifle, light, cuff, walky;

    Vibrator vibrator;

    public SwatChoose(Main main) {
        super(main);

        GLGraphics glGraphics = main.getGlGraphics();

        // Touches are mapped into this 800 by 480 world, the same space the hit rectangles and the
        // background sprite use.
        cam = new Camera2D(glGraphics, 800, 480);
        batcher = new SpriteBatcher(glGraphics, 100);
        touch = new Vector2D();

        // Each rectangle takes its lower-left corner, then width and height; the y corner goes
        // through h while x is used as given, so the gun area, for example, spans x 30 to 180.
        knife = new Rectangle(360, h(115), 175, 81);
        grenade = new Rectangle(525, h(390), 141, 111);
        gun = new Rectangle(30, h(240), 150, 216);
        rifle = new Rectangle(40, h(450), 461, 135);
        light = new Rectangle(580, h(180), 111, 150);
        cuff = new Rectangle(210, h(190), 127, 106);
        walky = new Rectangle(330, h(270), 200, 85);

        vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        // WalkyS draws from these assets without loading them itself, so they have to be loaded
        // here before any item screen opens.
        AssetsSwat.load_SWAT(main);
    }

    @Override
    public void update(float deltaTime) {
        List<TouchEvents> touchEvents = main.getInput().getTouchEvents();

        int len = touchEvents.size();

        for (int i = 0; i < len; i++) {

            TouchEvents event = touchEvents.get(i);

            // Only type 0 events pick an item; a tap exactly on a rectangle's edge still counts,
            // because pointInRectangle uses inclusive bounds.
            if (event.type == 0) {
                // The one touch vector is reused for every event and converted in place by
                // touchToWorld, so it has to be reset from the raw event each time.
                touch.set(event.x, event.y);
                cam.touchToWorld(touch);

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
        // Checked after the event loop, so taps from the same frame are handled first; assets are
        // released before leaving, and reopening this screen loads them again in the constructor.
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
        // Centered at 400,240 with size 800 by 480, the sprite covers the whole camera view.
        batcher.drawSprite(400, 240, 800, 480, AssetsSwat.swatNETR);
        batcher.endBatch();

    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        // Reloads the SWAT assets when the screen resumes.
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
