package com.prinefen.crimefighters;

import static org.junit.Assert.assertEquals;

import com.prinefen.crimefighters.host.HostDriver;
import com.prinefen.crimefighters.host.HostDriver.Report;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Starts the game under its host before each test. Touches are in screen pixels from the top-left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class HostTest {

    protected static final String MENU = "wait 4.1";
    protected static final String CHOOSE = MENU + "; down 510 250; up 510 250";
    protected static final String ARMY = CHOOSE + "; up 123 225";
    protected static final String POLICE = CHOOSE + "; up 660 238";
    protected static final String SWAT = CHOOSE + "; up 391 290";

    protected HostDriver host;

    @Before
    public void start() throws Exception {
        host = new HostDriver();
    }

    /** Runs the steps, separated by ';', and returns the last one's report. */
    protected Report run(String steps) throws Exception {
        Report report = null;
        for (String step : steps.split(";")) {
            report = host.step(step);
        }
        return report;
    }

    /**
     * The menu's tap on each tool's area opens it and Back comes back, with no textures left over
     * from the visit; Back on the menu returns to the branch choice.
     */
    protected void assertMenuOpens(String menu, String tap, String[][] tools) throws Exception {
        int textures = host.liveTextures();
        for (String[] tool : tools) {
            assertEquals(tool[1], run(tap + " " + tool[0]).screen);
            assertEquals(menu, run("up " + tool[0] + "; back").screen);
            assertEquals(textures, host.liveTextures());
        }
        assertEquals("ChooseGame", run("back").screen);
    }

    /** A tap turns the phone's torch on with its sound, the next off with the other; Back turns it off. */
    protected void assertTorch(String enter, String tap, String menu) throws Exception {
        Report on = run(enter + "; " + tap);
        assertEquals(Boolean.TRUE, on.torch);
        assertEquals(List.of("sounds/light_on.ogg"), on.sounds);
        Report off = run(tap);
        assertEquals(Boolean.FALSE, off.torch);
        assertEquals(List.of("sounds/light_off.ogg"), off.sounds);
        Report back = run(tap + "; back");
        assertEquals(Boolean.FALSE, back.torch);
        assertEquals(menu, back.screen);
    }

    /** A tap starts the looping radio and lights its lamp, the next stops it; Back stops it. */
    protected void assertRadio(String enter, String tap, String music, String atlas) throws Exception {
        Report on = run(enter + "; " + tap);
        assertEquals(List.of(music), on.musicStarted);
        int lampOn = on.sprites(atlas);
        Report off = run(tap);
        assertEquals(List.of(music), off.musicStopped);
        assertEquals(lampOn - 1, off.sprites(atlas));
        run(tap);
        assertEquals(List.of(music), run("back").musicStopped);
    }
}
