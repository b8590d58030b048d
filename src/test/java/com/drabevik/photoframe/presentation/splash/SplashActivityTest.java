/*
 * Runs SplashActivity until it finishes, polling the main looper for up to 10 seconds. It expects
 * the splash to start HomeActivity and to have imported three categories from the bundled data.
 * The count is read on another thread, and the database is destroyed afterwards so the next test
 * starts clean.
 */
package com.drabevik.photoframe.presentation.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drabevik.photoframe.model.room_db.AppDatabase;
import com.drabevik.photoframe.presentation.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void closeDatabase() {
        AppDatabase.destroy();
    }

    @Test
    public void importsTheBundledFramesThenHandsOverToHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        long end = System.currentTimeMillis() + 10_000;
        // The loop ends quietly at the timeout, and the assertion below reports the failure.
        while (!splash.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, (int) Executors.newSingleThreadExecutor()
                .submit(() -> AppDatabase.getInstance(splash).getCategoryDao().count()).get());
    }
}
