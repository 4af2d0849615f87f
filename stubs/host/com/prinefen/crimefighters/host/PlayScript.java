package com.prinefen.crimefighters.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the game under its host and plays the touch script named by -Dscript, one step a line
 * (down X Y, drag X Y, up X Y, back, wait SECONDS, pause, resume; # starts a comment), printing
 * what happened after each step. Run: mvn -q test -Dtest=PlayScript -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class PlayScript {

    @Test
    public void play() throws Exception {
        HostDriver host = new HostDriver();
        System.out.print("> start\n" + host.step("wait 0"));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.print("> " + line.trim() + "\n" + host.step(line));
        }
    }
}
