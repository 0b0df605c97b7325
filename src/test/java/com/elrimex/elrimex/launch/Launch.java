package com.elrimex.elrimex.launch;

import com.elrimex.standin.StandInServer;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Plain main(): starts the stand-in server (unless -Delrimex.server points elsewhere), then runs
 * {@link AppLauncher} under Robolectric's JUnit runner, outside Surefire.
 */
public final class Launch {
    public static void main(String[] args) throws Exception {
        System.setProperty("launch.main", "true");
        if (System.getProperty("elrimex.server") == null) {
            StandInServer.start(0);
            System.setProperty("elrimex.server", StandInServer.baseUrl());
        }
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
