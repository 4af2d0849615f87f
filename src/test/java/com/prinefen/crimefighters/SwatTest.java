/*
 * Drives the SWAT screens through touch scripts and checks the sounds, music, vibration and
 * sprites the host reports after each step. As in the police tests, each run in a test continues
 * from the state the earlier runs left. SWAT tools are opened with a down and an up on the menu
 * point. The grenade test re-enters its screen until it has seen both explosion kinds.
 */
package com.prinefen.crimefighters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prinefen.crimefighters.host.HostDriver.Report;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The SWAT menu and its tools. */
public class SwatTest extends HostTest {

    /**
     * The sprite count for this texture in the last frame shows the rounds and parts of the SWAT
     * weapons.
     */
    static final String ATLAS = "swat/swatAtlas.png";

    @Test
    public void swatMenuOpensEachToolAndBackReturns() throws Exception {
        run(SWAT);
        // Each pair is a touch point on the SWAT menu and the screen class name the game should be
        // on after touching it.
        String[][] tools = {{"447 75", "KnifeS"}, {"595 335", "GrenadeS"}, {"105 132", "GunS"},
                {"270 383", "MGunS"}, {"635 105", "LightS"}, {"273 137", "CuffS"}, {"430 228", "WalkyS"}};
        assertMenuOpens("SwatChoose", "down", tools);
    }

    @Test
    public void pistolLoadsNineFiresOneAndSwitchesItsTorch() throws Exception {
        // A freshly opened pistol has no round, so the first trigger touch plays nothing.
        assertTrue(run(SWAT + "; down 105 132; up 105 132; down 550 260").sounds.isEmpty());
        Report racked = run("up 550 260; down 300 110; drag 350 110; drag 390 110");
        assertEquals(List.of("sounds/gun_reload.ogg"), racked.sounds);
        // The rack adds nine sprites to the five drawn otherwise, and the shot below leaves one
        // fewer: 14 drops to 13.
        assertEquals(5 + 9, racked.sprites(ATLAS));
        Report shot = run("up 390 110; down 550 260");
        assertEquals(List.of("sounds/gun_shot.ogg"), shot.sounds);
        assertEquals(50, shot.vibrationMs);
        assertEquals(4, shot.sprites("main/effects.png"));
        assertEquals(5 + 8, shot.sprites(ATLAS));
        assertTorch("up 550 260; wait 0.5", "down 300 240", "SwatChoose");
    }

    @Test
    public void machineGunFiresWhileHeldAndStopsOnReleaseAndBack() throws Exception {
        assertTrue(run(SWAT + "; down 270 383; up 270 383; down 440 260").musicStarted.isEmpty());
        Report racked = run("up 440 260; down 335 173; drag 400 173; drag 490 173");
        assertEquals(List.of("sounds/mp5_reload.ogg"), racked.sounds);
        // Twenty rounds drawn on top of three other sprites gives 23.
        assertEquals(3 + 20, racked.sprites(ATLAS));
        assertEquals(List.of("sounds/mp5_shot.ogg"), run("up 490 173; down 440 260").musicStarted);
        // Allowing at most 3 + 15 + 1 = 19 sprites means at least four of the 23 are gone after a
        // second of holding.
        assertTrue("a round about every 0.22 s", run("wait 1").sprites(ATLAS) <= 3 + 15 + 1);
        assertEquals(List.of("sounds/mp5_shot.ogg"), run("up 440 260").musicStopped);
        // This time the rack is a single drag from x 335 to 490, and Back is pressed while the
        // trigger is still held.
        Report back = run("down 335 173; drag 490 173; up 490 173; down 440 260; back");
        assertEquals(List.of("sounds/mp5_shot.ogg"), back.musicStopped);
        assertEquals("SwatChoose", back.screen);
    }

    @Test
    public void knifeOpensAndClosesWithItsSounds() throws Exception {
        assertEquals(List.of("sounds/swat_knife_open.ogg"), run(SWAT + "; down 447 75; up 447 75; down 560 225").sounds);
        assertEquals(List.of("sounds/swat_knife_close.ogg"), run("up 560 225; down 560 225").sounds);
    }

    @Test
    public void grenadeIsGasOrFlashAndExplodesThreeSecondsAfterEachThrow() throws Exception {
        String[][] kinds = {{"sounds/gas_bomb.ogg", "swat/smoke.jpg"}, {"sounds/flash_bomb.ogg", "swat/flash.jpg"}};
        // Collects the explosion sound of each grenade that goes off, to prove both kinds occur.
        Set<String> seen = new HashSet<>();
        run(SWAT);
        // Re-enters the grenade screen until both kinds have exploded, giving up after 40 entries;
        // the final check fails if only one kind ever came.
        for (int screen = 0; screen < 40 && seen.size() < 2; screen++) {
            run("down 595 335; up 595 335");
            // The first entry throws twice, to check that a second throw on the same screen gets
            // its own full fuse.
            for (int throwing = 0; throwing < (screen == 0 ? 2 : 1); throwing++) {
                assertEquals(List.of("sounds/grenade_open.ogg", "sounds/grenade_throw.ogg"), run("down 385 245").sounds);
                // Nothing may sound during the first 2.9 s after the release, and the explosion
                // must land within the next 0.2 s.
                assertTrue(run("up 385 245; wait 2.9").sounds.isEmpty());
                Report boom = run("wait 0.2");
                String kind = boom.sounds.get(0);
                seen.add(kind);
                // The picture the explosion must draw is picked from which explosion sound was
                // heard.
                int picture = kind.equals(kinds[0][0]) ? 0 : 1;
                assertEquals(List.of(kinds[picture][0]), boom.sounds);
                assertEquals(1, boom.sprites(kinds[picture][1]));
                // Waits out the explosion before the next throw or before leaving the screen.
                run("wait 3.1");
            }
            run("back");
        }
        assertEquals(2, seen.size());
    }

    @Test
    public void torchTurnsOnAndOffAndBackTurnsItOff() throws Exception {
        assertTorch(SWAT + "; down 635 105; up 635 105", "down 450 240", "SwatChoose");
    }

    @Test
    public void cuffsOpenOnTheKeyAndCloseOnTheCuffs() throws Exception {
        assertEquals(List.of("sounds/cuff_open.ogg"), run(SWAT + "; down 273 137; up 273 137; down 394 424").sounds);
        // y 180 is above the key at y 424 on screen, where the cuffs are drawn.
        assertEquals(List.of("sounds/cuff_close.ogg"), run("down 380 180").sounds);
    }

    @Test
    public void radioLoopsUntilTappedAgainOrLeft() throws Exception {
        assertRadio(SWAT + "; down 430 228; up 430 228", "down 550 260", "sounds/swat_radio.ogg", ATLAS);
    }
}
