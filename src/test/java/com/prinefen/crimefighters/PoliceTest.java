/*
 * Drives the police screens through touch scripts and checks what the host reports after each
 * step: SoundPool sounds, music starting or stopping, vibration, and sprites drawn per texture
 * file. Within one test each run builds on the state the earlier runs left. For example, a bare
 * "down 380 280" acts on the tool an earlier script opened. The touch points are screen positions
 * with y growing downward.
 */
package com.prinefen.crimefighters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prinefen.crimefighters.host.HostDriver.Report;

import org.junit.Test;

import java.util.List;

/** The police menu and its tools. */
public class PoliceTest extends HostTest {

    /**
     * The sprite count for this texture in the last frame tracks the tools' moving parts, such as
     * the tazer's LED and spark and the shotgun's shells.
     */
    static final String ATLAS = "police/AtlasPolice.png";

    @Test
    public void policeMenuOpensEachToolAndBackReturns() throws Exception {
        assertEquals(1, run(POLICE).sprites("police/netPolice.jpg"));
        // Each pair is a touch point on the police menu and the screen class name the game should
        // be on after touching it.
        String[][] tools = {{"260 68", "Baton"}, {"320 163", "CuffPolice"}, {"536 269", "Tazer"},
                {"132 267", "Gun"}, {"373 415", "ShotGun"}, {"625 100", "Light"}, {"505 137", "Whistle"},
                {"340 308", "Walky"}};
        // Police tools are picked with a lone "up" at their point, the same way the scripts below
        // open them.
        assertMenuOpens("PoliceChoose", "up", tools);
    }

    @Test
    public void batonSwingsWithItsSoundOnEachTouch() throws Exception {
        assertEquals(List.of("sounds/baton.ogg"), run(POLICE + "; up 260 68; down 380 280").sounds);
        // A second down with no release in between swings nothing, so every swing needs an up
        // first, as the next check shows.
        assertTrue(run("down 380 280").sounds.isEmpty());
        assertEquals(List.of("sounds/baton.ogg"), run("up 380 280; down 380 280").sounds);
    }

    @Test
    public void cuffsOpenOnTheKeyAndCloseAbove() throws Exception {
        assertEquals(List.of("sounds/cuff_open.ogg"), run(POLICE + "; up 320 163; down 408 426").sounds);
        // y 190 lies above the key at y 426 on screen, since touch y grows downward.
        assertEquals(List.of("sounds/cuff_close.ogg"), run("down 400 190").sounds);
    }

    @Test
    public void tazerBuzzesWhileHeld() throws Exception {
        Report on = run(POLICE + "; up 536 269; down 500 215");
        assertEquals(List.of("sounds/tazer.ogg"), on.musicStarted);
        assertEquals(10, on.vibrationMs);
        assertEquals("LED, switch and spark", 4, on.sprites(ATLAS));
        // The report's vibration is the last duration asked for since the previous report, so 10
        // here means the buzz was asked for again during the held second.
        assertEquals(10, run("wait 1").vibrationMs);
        Report off = run("up 500 215");
        assertEquals(List.of("sounds/tazer.ogg"), off.musicStopped);
        assertEquals(1, off.sprites(ATLAS));
        run("down 500 215");
        assertEquals("Back while held", List.of("sounds/tazer.ogg"), run("back").musicStopped);
    }

    @Test
    public void revolverFiresOnEveryTouchAndNeverRunsEmpty() throws Exception {
        run(POLICE + "; up 132 267");
        // Twelve shots are fired with no reload step, and each one must still fire.
        for (int shot = 0; shot < 12; shot++) {
            Report report = run("down 340 250");
            assertEquals(List.of("sounds/gun_shot.ogg"), report.sounds);
            assertEquals(50, report.vibrationMs);
            assertEquals("smoke and spark", 4, report.sprites("main/effects.png"));
            run("up 340 250; wait 0.2");
        }
    }

    @Test
    public void shotgunLoadsSixByThePumpAndFiresThemOneByOne() throws Exception {
        assertTrue(run(POLICE + "; up 373 415; down 510 260").sounds.isEmpty());
        Report pumped = run("up 510 260; down 250 215; drag 300 215; drag 360 215");
        assertEquals(List.of("sounds/shotgun_reload.ogg"), pumped.sounds);
        // After the pump the texture draws 12 sprites, written as 6 + 6, against none counted
        // before.
        assertEquals(6 + 6, pumped.sprites(ATLAS));
        // Dragging on past the pump's end and releasing must not pump again.
        assertTrue(run("drag 380 215; up 380 215").sounds.isEmpty());
        for (int left = 5; left >= 0; left--) {
            Report shot = run("down 510 260");
            assertEquals(List.of("sounds/shotgun_shot.ogg"), shot.sounds);
            assertEquals(50, shot.vibrationMs);
            assertEquals(4, shot.sprites("main/effects.png"));
            // Worked for the first shot: left is 5, so 6 + 5 + 1 = 12 sprites, the extra one being
            // the spent shell in flight 0.2 s after the shot.
            assertEquals("the spent shell flies", 6 + left + 1, run("wait 0.2").sprites(ATLAS));
            run("up 510 260; wait 0.5");
        }
        // After six shots a further touch plays nothing.
        assertTrue(run("down 510 260").sounds.isEmpty());
    }

    @Test
    public void torchTurnsOnAndOffAndBackTurnsItOff() throws Exception {
        assertTorch(POLICE + "; up 625 100", "down 500 250", "PoliceChoose");
    }

    @Test
    public void whistleSoundsWhileHeld() throws Exception {
        assertEquals(List.of("sounds/whistle.ogg"), run(POLICE + "; up 505 137; down 420 240").musicStarted);
        assertEquals(List.of("sounds/whistle.ogg"), run("wait 0.5; up 420 240").musicStopped);
        run("down 420 240");
        assertEquals("Back while held", List.of("sounds/whistle.ogg"), run("back").musicStopped);
    }

    @Test
    public void radioLoopsUntilTappedAgainOrLeft() throws Exception {
        assertRadio(POLICE + "; up 340 308", "down 550 280", "sounds/police_radio.ogg", ATLAS);
    }
}
