package com.talrirex.coincodexapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.talrirex.api.ApiServer;
import com.talrirex.coincodexapp.activities.DummySplashActivity;
import com.talrirex.coincodexapp.activities.main.MainActivity;
import com.talrirex.coincodexapp.application.Foreground;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

// Base of the tests that run the app: the API server stand-in on 127.0.0.1 (one per test JVM), the settings that point
// the app at it, and the app's start from its launcher as a user would.
public abstract class AppTest {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(new File("stubs/api-data"));
        }
        System.setProperty("talrirex.api.url", server.getBaseUrl());
        System.setProperty("talrirex.websocket.url", server.getWebSocketUrl());
        System.setProperty("talrirex.onesignal.app_id", "");
    }

    @Before
    public void registerForeground() {
        // Robolectric makes a new Application per test, as a new process would; Foreground keeps its first one in a static
        Application app = RuntimeEnvironment.getApplication();
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        if (!callbacks.contains(Foreground.get())) {
            app.registerActivityLifecycleCallbacks(Foreground.get());
        }
        // and a new process starts in the background (the last test's activities were never paused)
        ReflectionHelpers.setField(Foreground.get(), "state", false);
        ReflectionHelpers.setField(Foreground.get(), "lastState", false);
    }

    // Runs the main looper, its clock going on with real time, until the condition holds (20 s at most)
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // Runs the main looper for that long, its clock going on with real time
    public static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor("time", () -> System.currentTimeMillis() >= end);
    }

    // The next activity that the given one started, built and shown
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // Launcher → splash (loads the data) → main screen
    public static MainActivity startApp() {
        Activity launcher = Robolectric.buildActivity(DummySplashActivity.class).setup().get();
        Activity splash = next(launcher, com.talrirex.coincodexapp.activities.splash.SplashActivity.class);
        waitFor("the splash screen to finish", splash::isFinishing);
        MainActivity main = next(splash, MainActivity.class);
        waitFor("all coins", () -> com.talrirex.coincodexapp.application.MainApplication.getInstance().isAllCoinsLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
