package com.dallatec.comic.stub;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start on this machine: the backend stand-in with the data in stubs/data, the app
 * launched through its manifest's launcher under Robolectric, left to run for a few seconds; then
 * the texts on the screen are printed and a picture of it is written to target/screen.png.
 */
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            AppHost host = new AppHost(new File("stubs/data"));
            host.launch();
            host.run(Long.getLong("run.millis", 4000));
            System.out.println("Screen: " + host.current().getClass().getName());
            for (String text : host.texts()) {
                System.out.println("  " + text);
            }
            System.out.println("Requests sent:");
            for (StubServer.Request request : host.server.requests()) {
                System.out.println("  " + request);
            }
            host.png(new File("target/screen.png"));
            System.out.println("Picture: target/screen.png");
            host.stop();
        }
    }
}
