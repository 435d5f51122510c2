package com.ralrazo.apps.androidapp.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: `mvn -q test -Dtest=StartApp -Dsteps="type:txtLogin=...;click:..."` launches the app from its
 * LAUNCHER activity against the replacement server, prints each screen's text and writes its PNG to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver app = AppDriver.start();
        try {
            app.show();
            String steps = System.getProperty("steps", "");
            for (String step : steps.split(";")) {
                if (!step.trim().isEmpty()) {
                    System.out.println("[step] " + step.trim());
                    app.step(step.trim());
                    app.show();
                }
            }
        } finally {
            app.stop();
        }
    }
}
