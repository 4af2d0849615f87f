/*
 * Checks the splash timing, the menu's taps, the branch choice, the page links, leaving with the
 * ad, and pause and resume, all through HostDriver reports. MENU in HostTest waits 4.1 s, just
 * past the 4 s splash.
 */
package com.prinefen.crimefighters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.prinefen.crimefighters.MainClasses.AssetsG;
import com.prinefen.crimefighters.host.HostDriver.Report;

import org.junit.Test;

import java.lang.reflect.Field;

/** The start, the main menu, the branch choice, and pause and resume. */
public class GameTest extends HostTest {

    @Test
    public void splashShowsFourSecondsThenTheMenu() throws Exception {
        // wait 0 draws one frame without moving the clock.
        assertEquals(1, run("wait 0").sprites("main/logo.png"));
        // At 3.9 s the splash is still shown, and 0.2 s more crosses 4 s.
        assertEquals("LogoSCR", run("wait 3.9").screen);
        Report menu = run("wait 0.2");
        assertEquals("MainSRC", menu.screen);
        assertEquals(1, menu.sprites("main/menu.png"));
    }

    @Test
    public void playOpensTheBranchChoice() throws Exception {
        // The menu acts on release, so a press alone keeps MainSRC.
        assertEquals("MainSRC", run(MENU + "; down 510 250").screen);
        Report choice = run("up 510 250");
        assertEquals("ChooseGame", choice.screen);
        assertEquals(1, choice.sprites("main/choose.png"));
    }

    @Test
    public void aboutShowsOverTheMenuAndATapOrBackClosesIt() throws Exception {
        // The about picture is drawn over the menu, so both textures appear in one frame.
        Report about = run(MENU + "; up 637 240");
        assertEquals(1, about.sprites("main/about.png"));
        assertEquals(1, about.sprites("main/menu.png"));
        // A tap away from its links closes it without opening a page.
        Report closed = run("up 100 380");
        assertEquals(0, closed.sprites("main/about.png"));
        assertTrue(closed.pages.isEmpty());
        Report back = run("up 637 240; back");
        assertEquals(0, back.sprites("main/about.png"));
        // Back closes the about picture instead of leaving the game.
        assertFalse(back.closed || back.adShown);
    }

    @Test
    public void moreAppsOpensTheStorePage() throws Exception {
        assertOpensPage("up 585 233", R.string.more_apps_url);
    }

    @Test
    public void privacyPolicyOpensItsPage() throws Exception {
        assertOpensPage("up 550 370", R.string.privacy_policy_url);
    }

    /**
     * Opens the about picture first because the links lie on it, then expects one VIEW intent
     * carrying the string resource's address, with the picture closed.
     */
    private void assertOpensPage(String tap, int address) throws Exception {
        Report report = run(MENU + "; up 637 240; " + tap);
        assertEquals(1, report.pages.size());
        assertEquals(Intent.ACTION_VIEW, report.pages.get(0).getAction());
        assertEquals(host.main.getString(address), report.pages.get(0).getDataString());
        assertEquals(0, report.sprites("main/about.png"));
    }

    @Test
    public void backOnTheMenuShowsTheAdAndCloses() throws Exception {
        Report report = run(MENU + "; back");
        assertTrue(report.adShown);
        assertTrue(report.closed);
        // isFinishing confirms that finish ran after the ad.
        assertTrue(host.main.isFinishing());
    }

    @Test
    public void branchChoiceOpensEachBranchAndBackReturns() throws Exception {
        assertEquals("ArmyChoose", run(ARMY).screen);
        assertEquals("ChooseGame", run("back").screen);
        assertEquals(1, run("up 391 290").sprites("swat/swatNet.jpg"));
        assertEquals("ChooseGame", run("back").screen);
        assertEquals(1, run("up 660 238").sprites("police/netPolice.jpg"));
        assertEquals("ChooseGame", run("back").screen);
        assertEquals("MainSRC", run("back").screen);
    }

    @Test
    public void pauseAndResumeKeepTheScreenAndDrawAgain() throws Exception {
        // The private textureId is read by reflection to tell a new upload from the old texture.
        Field id = AssetsG.mainS.getClass().getDeclaredField("textureId");
        id.setAccessible(true);
        run(MENU);
        int before = id.getInt(AssetsG.mainS);
        // While paused, no frame is drawn however long the wait.
        assertTrue(run("pause; wait 1").drawn.isEmpty());
        Report resumed = run("resume");
        assertEquals("MainSRC", resumed.screen);
        assertEquals(1, resumed.sprites("main/menu.png"));
        assertNotEquals("MainSRC.resume reloads the menu once the surface is back", before, id.getInt(AssetsG.mainS));

        // Play, then army, then the torch tool: after a pause and resume the tool stays in front
        // and still draws its atlas.
        Report tool = run("up 510 230; up 123 225; down 442 78; pause; resume");
        assertEquals("LightA", tool.screen);
        assertEquals(1, tool.sprites("army/armyAtlas.png"));
    }
}
