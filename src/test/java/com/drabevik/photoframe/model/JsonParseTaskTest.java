/*
 * Tests JsonParseTask, which imports frame JSON into the Room database and stores the data's date
 * under "_key_app_data_date_time_" in PrefsManager. When that stored date already matches, the
 * import is skipped. The static helpers are shared with the other model tests: bundledFrameData
 * reads the bundled JSON asset, parse runs the task and waits for it to finish, waitFor polls a
 * flag while running the main looper, and onWorker runs a Room query off the main thread.
 */
package com.drabevik.photoframe.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drabevik.photoframe.model.room_db.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class JsonParseTaskTest {

    @After
    public void closeDatabase() {
        AppDatabase.destroy();
    }

    @Test
    public void importsTheBundledFrameDataIntoRoom() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        parse(bundledFrameData(context));

        AppDatabase db = AppDatabase.getInstance(context);
        // The bundled data is expected to hold three categories, five collection entries, three of
        // them in category 1, and a locked entry with id 103.
        assertEquals(3, (int) onWorker(() -> db.getCategoryDao().count()));
        assertEquals(5, (int) onWorker(() -> db.getCollectionDao().count()));
        assertEquals("Hearts", onWorker(() -> db.getCategoryDao().getCategoryEntity(2).getTitle()));
        assertEquals(3, (int) onWorker(() -> db.getCollectionDao().getCollectionSize(1)));
        assertTrue(onWorker(() -> db.getCollectionDao().getSettingsEntity(103).isLocked()));
        assertEquals("2024-01-01 00:00:00",
                PrefsManager.getInstance(context).getString("_key_app_data_date_time_"));
    }

    @Test
    public void skipsTheImportWhenTheDataDateIsUnchanged() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Storing the same date the bundled JSON carries before parsing makes the task skip the
        // import, leaving both tables empty.
        PrefsManager.getInstance(context).putString("_key_app_data_date_time_", "2024-01-01 00:00:00");

        parse(bundledFrameData(context));

        AppDatabase db = AppDatabase.getInstance(context);
        assertEquals(0, (int) onWorker(() -> db.getCategoryDao().count()));
        assertEquals(0, (int) onWorker(() -> db.getCollectionDao().count()));
    }

    static String bundledFrameData(Context context) throws Exception {
        // The asset is named after the app's package name with ".json" added.
        try (InputStream in = context.getAssets().open(context.getPackageName() + ".json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, so the loop stops there; each pass copies only the
            // n bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /** Runs JsonParseTask on the text and waits until it reports onJsonParsingFinished. */
    static void parse(String json) throws InterruptedException {
        AtomicBoolean finished = new AtomicBoolean();
        JsonParseTask task = new JsonParseTask(new Handler(Looper.getMainLooper()));
        task.registerListener(() -> finished.set(true));
        task.parseJson(json);
        waitFor(finished);
    }

    static void waitFor(AtomicBoolean flag) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // The wait is capped at 10 seconds; the assertion after the loop then fails the test if
        // the flag never became true.
        while (!flag.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(flag.get());
    }

    /** Room refuses queries on the main thread. */
    static <T> T onWorker(Callable<T> query) throws Exception {
        // get blocks until the query finishes and rethrows any failure wrapped in an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(query).get();
    }
}
