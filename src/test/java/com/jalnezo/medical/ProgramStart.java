/*
 * Runs as a single JUnit test so the Android classes work on the JVM. The server is stopped in the
 * finally block even when building a screen throws.
 */
package com.jalnezo.medical;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.jalnezo.medical.common.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The program's start under Robolectric, its host here (README): the stand-in server on the port
 * of the app's server setting, then the launcher activity, following each screen it opens and
 * printing the screen reached. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        // A fixed ANDROID_ID is set before any activity starts, so code that reads the device id
        // sees the same value on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f2c8e1a9b7d4e30");
        // The port comes from the system property port, for example -Dport=9000, and is 8081 when
        // the property is not set.
        StubServer server = StubServer.start(Integer.getInteger("port", 8081));
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            // The loop allows at most ten hops, so screens that keep starting each other cannot
            // loop forever.
            for (int i = 0; i < 10; i++) {
                // The paused main looper's clock moves ahead two seconds so that delayed posts
                // fire. Real time then passes for background threads, and a second idle delivers
                // the callbacks those threads posted.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                Thread.sleep(500);
                shadowOf(Looper.getMainLooper()).idle();
                Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // No new activity was started, so the current screen is where the app stopped.
                if (intent == null) {
                    break;
                }
                // Started intents are only recorded, so the target class is built here with that
                // same intent to make it the next screen.
                screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                System.out.println("Screen: " + screen.getClass().getSimpleName());
            }
            System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
        } finally {
            server.stop();
        }
    }
}
