package com.prinefen.crimefighters;

import com.prinefen.crimefighters.host.HostDriver;
import com.prinefen.crimefighters.host.HostDriver.Report;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
}
