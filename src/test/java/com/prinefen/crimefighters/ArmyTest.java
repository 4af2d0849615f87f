/*
 * Drives the army branch through the host with scripted touches and checks the screen name,
 * sounds, musics, vibration and sprite counts that each step reports. Each run continues from the
 * state the one before left, so later steps in a test depend on earlier ones. Counts of sprites
 * from the army atlas show a tool's state, such as rounds left in a magazine.
 */
package com.prinefen.crimefighters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prinefen.crimefighters.host.HostDriver.Report;

import org.junit.Test;

import java.util.List;

/** The army menu and its tools. */
public class ArmyTest extends HostTest {

    static final String ATLAS = "army/armyAtlas.png";

    @Test
    public void armyMenuOpensEachToolAndBackReturns() throws Exception {
        // A tap on the compass area leaves the menu showing.
        assertEquals("the compass opens nothing", "ArmyChoose", run(ARMY + "; down 430 238").screen);
        // Each pair is a tap point in screen pixels and the screen it should open.
        String[][] tools = {{"190 300", "KnifeA"}, {"262 145", "GrenadeA"}, {"117 125", "GunA"},
                {"354 406", "MGunA"}, {"442 78", "LightA"}, {"612 170", "PhoneA"}};
        assertMenuOpens("ArmyChoose", "down", tools);
    }

    @Test
    public void pistolLoadsNineAndFiresOne() throws Exception {
        // Before the slide is racked, a tap in the trigger area plays nothing.
        Report empty = run(ARMY + "; down 117 125; up 117 125; down 400 220");
        assertTrue(empty.sounds.isEmpty());
        // Dragging right along y 65 racks the slide and plays the reload sound once, so the
        // further drag to 280 adds no sound.
        Report racked = run("up 400 220; down 200 65; drag 240 65; drag 270 65");
        assertEquals(List.of("sounds/gun_reload.ogg"), racked.sounds);
        // Three fixed sprites plus nine rounds.
        assertEquals(3 + 9, racked.sprites(ATLAS));
        assertTrue(run("drag 280 65").sounds.isEmpty());
        Report shot = run("up 280 65; down 400 220");
        assertEquals(List.of("sounds/gun_shot.ogg"), shot.sounds);
        // One shot vibrates 50 ms, draws four gun effect sprites and leaves eight rounds.
        assertEquals(50, shot.vibrationMs);
        assertEquals(4, shot.sprites("main/effects.png"));
        assertEquals(3 + 8, shot.sprites(ATLAS));
    }

    @Test
    public void rifleFiresWhileHeldAndStopsOnReleaseAndBack() throws Exception {
        // The rifle racks with a drag from 500 to 610 along y 168.
        Report racked = run(ARMY + "; down 354 406; up 354 406; down 500 168; drag 560 168; drag 610 168");
        assertEquals(List.of("sounds/m16_reload.ogg"), racked.sounds);
        assertEquals(4 + 20, racked.sprites(ATLAS));
        assertEquals(List.of("sounds/m16_shot.ogg"), run("up 610 168; down 520 263").musicStarted);
        // From 24 sprites, at least four rounds must be gone after a second held, since 1 / 0.22
        // is about 4.5.
        assertTrue("a round about every 0.22 s", run("wait 1").sprites(ATLAS) <= 4 + 15 + 1);
        assertEquals(List.of("sounds/m16_shot.ogg"), run("up 520 263").musicStopped);
        run("down 500 168; drag 610 168; up 610 168; down 520 263");
        // Back must stop the firing music as well as leave the tool.
        Report back = run("back");
        assertEquals(List.of("sounds/m16_shot.ogg"), back.musicStopped);
        assertEquals("ArmyChoose", back.screen);
    }

    @Test
    public void knifeOpensWhenTheCoverSlidesOffAndClosesOnATap() throws Exception {
        Report open = run(ARMY + "; down 190 300; up 190 300; down 400 200; drag 300 200; drag 200 200");
        assertEquals(List.of("sounds/knife_open.ogg"), open.sounds);
        // Once the cover is dragged off, a single atlas sprite remains.
        assertEquals("cover hidden", 1, open.sprites(ATLAS));
        Report closed = run("up 200 200; down 300 200");
        assertEquals(List.of("sounds/knife_close.ogg"), closed.sounds);
        assertEquals(2, closed.sprites(ATLAS));
    }

    @Test
    public void grenadeExplodesThreeSecondsAfterEachThrow() throws Exception {
        run(ARMY + "; down 262 145; up 262 145");
        // Two throws show that the grenade resets after each explosion.
        for (int throwing = 0; throwing < 2; throwing++) {
            Report pulled = run("down 400 180");
            assertEquals(List.of("sounds/grenade_open.ogg", "sounds/grenade_throw.ogg"), pulled.sounds);
            // 2.9 s is short of the 3 s fuse, and 0.2 s more passes it.
            Report fuse = run("up 400 180; wait 2.9");
            assertTrue(fuse.sounds.isEmpty());
            assertEquals(0, fuse.sprites("army/explosion.png"));
            Report boom = run("wait 0.2");
            assertEquals(List.of("sounds/bomb.ogg"), boom.sounds);
            assertEquals(1, boom.sprites("army/explosion.png"));
            // Another 3.1 s brings back the grenade with its three sprites.
            assertEquals("the grenade is back with its ring", 3, run("wait 3.1").sprites(ATLAS));
        }
    }

    @Test
    public void torchTurnsOnAndOffAndBackTurnsItOff() throws Exception {
        // The torch's area on the menu is at 442, 78.
        assertTorch(ARMY + "; down 442 78; up 442 78", "down 450 240", "ArmyChoose");
    }

    @Test
    public void radioLoopsUntilTappedAgainOrLeft() throws Exception {
        // The radio's area on the menu is at 612, 170.
        assertRadio(ARMY + "; down 612 170; up 612 170", "down 400 240", "sounds/army_radio.ogg", ATLAS);
    }
}
