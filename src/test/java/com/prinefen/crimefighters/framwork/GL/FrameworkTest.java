/*
 * Calls framework classes directly rather than through touch scripts, using the running game's
 * activity as the context and GL surface. It checks that KAudio loads sound and music assets and
 * throws on a missing one, and that overlap tests are strict for two objects but inclusive for a
 * point. It also checks how the camera maps touches to world space, the vertex layout the sprite
 * batcher writes, and that Input hands each touch over once.
 */
package com.prinefen.crimefighters.framwork.GL;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.prinefen.crimefighters.HostTest;
import com.prinefen.crimefighters.MainClasses.AssetsG;
import com.prinefen.crimefighters.framwork.Audio.KAudio;
import com.prinefen.crimefighters.framwork.Audio.Music;
import com.prinefen.crimefighters.framwork.Input.Input;
import com.prinefen.crimefighters.framwork.Input.TouchEvents;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The framework's own calls and the rules the screens rest on. */
public class FrameworkTest extends HostTest {

    @Test
    public void kAudioLoadsSoundsAndMusicAndAMissingAssetThrows() {
        KAudio audio = new KAudio(host.main);
        assertNotNull(audio.newSound("sounds/gun_shot.ogg"));
        Music music = audio.newMusic("sounds/tazer.ogg");
        music.play();
        assertTrue(music.isPlaying());
        music.stop();
        // Stopping a music that is already stopped must not throw.
        music.stop();
        assertFalse(music.isPlaying());
        music.play();
        assertTrue("playable again after stop", music.isPlaying());
        RuntimeException missing = assertThrows(RuntimeException.class, () -> audio.newSound("sounds/none.ogg"));
        // The exact message text is asserted, so changing the wording in KAudio breaks this check.
        assertEquals("Couldn't load_start music 'sounds/none.ogg'", missing.getMessage());
        assertThrows(RuntimeException.class, () -> audio.newMusic("sounds/none.ogg"));
    }

    @Test
    public void overlapIsStrictForObjectsAndInclusiveForPoints() {
        // The first two numbers are the centre and the next two the size, so the lower-left corner
        // is 100 − 20/2 = 90 and 50 − 10/2 = 45.
        GameObj obj = new GameObj(100, 50, 20, 10, false);
        assertEquals(90, obj.lowerLeft.x, 0);
        assertEquals(45, obj.lowerLeft.y, 0);
        GameObj moving = new GameObj(130, 50, 20, 10, true);
        // obj spans x 90 to 110 and this one spans 110 to 130; the shared edge at 110 must not
        // count.
        assertFalse("sharing an edge is no overlap", Overlap.overlapRectangles(obj, new GameObj(120, 50, 20, 10, false)));
        assertFalse(Overlap.overlapRectangles(obj, moving));
        // This moves the lower-left x from 130 − 10 = 120 to 105, so the object now spans 105 to
        // 125 and overlaps 90 to 110.
        moving.objUpdating(-15, 2);
        assertEquals(105, moving.lowerLeft.x, 0);
        assertTrue(Overlap.overlapRectangles(obj, moving));

        Rectangle rect = new Rectangle(0, 0, 10, 10);
        // Points on the edge, such as x = 10 or y = 10 for a 10 by 10 rectangle at the origin,
        // count as inside.
        assertTrue(Overlap.pointInRectangle(rect, 10, 0));
        assertTrue(Overlap.pointInRectangle(rect, new Vector2D(0, 10)));
        assertFalse(Overlap.pointInRectangle(rect, 10.01f, 5));
        assertFalse(Overlap.pointInRectangle(rect, new Vector2D(5, -0.01f)));
    }

    @Test
    public void touchToWorldScalesAndTurnsYUp() {
        Camera2D cam = new Camera2D(host.main.getGlGraphics(), 800, 480);
        Vector2D touch = new Vector2D(0, 0);
        // Touch (0, 0), the top-left of the screen, maps to world (0, 480), the top of an 800 by
        // 480 world.
        cam.touchToWorld(touch);
        assertArrayEquals(new float[]{0, 480}, new float[]{touch.x, touch.y}, 0.01f);
        touch.set(200, 360);
        cam.touchToWorld(touch);
        // At these sizes the scale is one, so x stays and y becomes 480 − y: 360 maps to 120.
        assertArrayEquals(new float[]{200, 120}, new float[]{touch.x, touch.y}, 0.01f);
    }

    @Test
    public void spriteBatcherMirrorsAndRotates() {
        // The batcher is sized for four sprites, exactly the number drawn below.
        SpriteBatcher batcher = new SpriteBatcher(host.main.getGlGraphics(), 4);
        TextureRegion region = AssetsG.mainSR;
        batcher.beginBatch(AssetsG.mainS);
        batcher.drawSprite(100, 50, 20, 10, region);
        // A negative width mirrors the sprite, swapping its left and right x while the texture
        // coordinates stay in place.
        batcher.drawSprite(100, 50, -20, 10, region);
        // The angle is in degrees and turns counter-clockwise about the centre (100, 50): the
        // lower-left corner, offset (−10, −5), goes to (+5, −10), which is (105, 40).
        batcher.drawSprite(100, 50, 20, 10, 90, region);
        // With the pivot given as 0, 0 the turn is about the top-left corner (90, 55): the
        // lower-left corner, offset (0, −10), goes to (10, 0), which is (100, 55).
        batcher.drawSprite(100, 50, 20, 10, 90, region, 0, 0);
        // Each sprite takes 16 floats, so the four sprites start at 0, 16, 32 and 48.
        float[] v = batcher.verticesBuffer;
        // corners: lower left, lower right, upper right, upper left, each x, y, u, v
        assertArrayEquals(new float[]{90, 45, 0, 1, 110, 45, 1, 1, 110, 55, 1, 0, 90, 55, 0, 0},
                Arrays.copyOfRange(v, 0, 16), 0.001f);
        assertArrayEquals("mirrored", new float[]{110, 45, 0, 1, 90, 45, 1, 1},
                Arrays.copyOfRange(v, 16, 24), 0.001f);
        assertArrayEquals("turned about its centre", new float[]{105, 40, 0, 1, 105, 60, 1, 1},
                Arrays.copyOfRange(v, 32, 40), 0.001f);
        assertArrayEquals("turned about its top-left corner", new float[]{100, 55, 0, 1, 100, 75, 1, 1},
                Arrays.copyOfRange(v, 48, 56), 0.001f);
        assertEquals(4, batcher.numSprites);
        batcher.beginBatch(AssetsG.mainS);
        // Beginning a new batch resets the sprite count to zero.
        assertEquals(0, batcher.numSprites);
    }

    @Test
    public void inputHandsOverDownDragAndUpOnce() {
        View view = new View(host.main);
        // Input listens for touches on this view, so the events dispatched to the view below reach
        // it.
        Input input = new Input(view);
        long now = SystemClock.uptimeMillis();
        int[][] touches = {{MotionEvent.ACTION_DOWN, 10, 20}, {MotionEvent.ACTION_MOVE, 30, 40}, {MotionEvent.ACTION_UP, 50, 60}};
        for (int[] touch : touches) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, touch[0], touch[1], touch[2], 0));
        }
        List<TouchEvents> events = input.getTouchEvents();
        assertEquals(3, events.size());
        for (int i = 0; i < 3; i++) {
            // Down, drag and up must come out as types 0, 1 and 2, with their coordinates passed
            // through unscaled.
            assertArrayEquals(new int[]{i, touches[i][1], touches[i][2]},
                    new int[]{events.get(i).type, events.get(i).x, events.get(i).y});
        }
        // Reading the events empties the queue, so the same touches are never handed over twice.
        assertTrue(input.getTouchEvents().isEmpty());
    }
}
