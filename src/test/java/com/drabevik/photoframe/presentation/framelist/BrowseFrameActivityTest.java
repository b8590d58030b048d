/*
 * Drives BrowseFrameActivity under Robolectric, from frame data parsed by JsonParseTask to the
 * intent that opens FrameEditingActivity. Each test parses frame JSON, builds the screen, waits
 * for the adapter's frame list and then taps list cells. Throughout, waitUntil and idle poll the
 * main looper until each expected result shows up. Remote cases start a FrameImageServer and point
 * the static ImageDownloadTask.apiBaseUrl at it. tearDown restores that URL and resets Glide and
 * AppDatabase, since all three are static state that would otherwise carry into the next test.
 */
package com.drabevik.photoframe.presentation.framelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drabevik.photoframe.controller.activity.FrameEditingActivity;
import com.drabevik.photoframe.model.ImageDownloadTask;
import com.drabevik.photoframe.model.JsonParseTask;
import com.drabevik.photoframe.model.pojo.Frame;
import com.drabevik.photoframe.model.room_db.AppDatabase;
import com.ixratia.flower.photo.frame.app.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import framesbackend.FrameImageServer;
import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class BrowseFrameActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is read when JUnit builds the instance for a test, before any test changes the static,
     * so tearDown can put it back.
     */
    private final String defaultBase = ImageDownloadTask.apiBaseUrl;
    private BrowseFrameActivity activity;

    @After
    public void tearDown() {
        ImageDownloadTask.apiBaseUrl = defaultBase;
        Glide.tearDown();
        AppDatabase.destroy();
    }

    @Test
    public void opensACategoryAndHandsALeafFrameToTheEditor() throws Exception {
        // The bundled data is the app's asset named after its package with a .json suffix.
        parse(bundledFrameData());
        activity = Robolectric.buildActivity(BrowseFrameActivity.class).setup().get();
        // frames stays null until the screen's first load reaches the adapter, so nothing may read
        // it before then.
        waitUntil(() -> activity.view.adapter.frames != null);
        assertEquals(3, activity.view.adapter.getItemCount());
        assertEquals(1, frameAt(0).getId());

        // Tapping a category replaces the list with its children. Seeing id 101 at position 0
        // shows the swap is done, and the child level also has three entries.
        tap(0);
        waitUntil(() -> frameAt(0).getId() == 101);
        assertEquals(3, activity.view.adapter.getItemCount());

        // Position 1 holds frame 102, a leaf, so this tap opens the editor instead of another
        // level.
        tap(1);
        Intent editor = waitForStartedActivity();
        assertEquals(FrameEditingActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the frame inside an extras Bundle stored under "bundle" and keyed
        // "_frame_".
        Frame frame = editor.getBundleExtra("bundle").getParcelable("_frame_");
        assertEquals(102, frame.getId());
    }

    @Test
    public void aLockedFrameStaysLockedOnAPlainTap() throws Exception {
        parse(bundledFrameData());
        activity = Robolectric.buildActivity(BrowseFrameActivity.class).setup().get();
        waitUntil(() -> activity.view.adapter.frames != null);
        tap(0);
        waitUntil(() -> frameAt(0).getId() == 101);
        assertTrue(frameAt(2).getSettings().isLocked());

        tap(2);
        // An open frame tapped next is the first, and only, one to reach the editor.
        tap(1);
        Frame opened = waitForStartedActivity().getBundleExtra("bundle").getParcelable("_frame_");
        assertEquals(102, opened.getId());
        // Once the 102 intent has been taken, the queue is empty, which shows that the tap on the
        // locked frame started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, cell(2).findViewById(R.id.lockedContainer).getVisibility());
        AppDatabase db = AppDatabase.getInstance(context);
        // The stored settings for frame 103 must still say locked. The query runs on a
        // single-thread executor, and get() blocks until its result arrives.
        assertTrue(Executors.newSingleThreadExecutor().submit(() -> db.getCollectionDao().getSettingsEntity(103).isLocked()).get());
    }

    @Test
    public void aRemoteFrameIsDownloadedThroughTheDialogAndThenOpens() throws Exception {
        FrameImageServer server = new FrameImageServer();
        ImageDownloadTask.apiBaseUrl = server.start();
        try {
            openRemoteCollection(server);
            tap(0);
            // Tapping the remote frame brings up a download dialog instead of the editor.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView button = dialog.findViewById(R.id.btnPositive);
            // The positive button stays disabled until the download ends, so its enabling is the
            // cue to check the success message.
            waitUntil(button::isEnabled);
            assertEquals(context.getString(R.string.image_download_success_dialog_message),
                    ((TextView) dialog.findViewById(R.id.labelMessage)).getText().toString());
            // Nothing may open before the user confirms.
            assertNull(shadowOf(activity).getNextStartedActivity());

            button.performClick();
            Intent editor = waitForStartedActivity();
            assertEquals(FrameEditingActivity.class.getName(), editor.getComponent().getClassName());
            Frame frame = editor.getBundleExtra("bundle").getParcelable("_frame_");
            assertEquals(301, frame.getId());
        } finally {
            // The server is stopped in finally so that a failed assertion does not leave it
            // running.
            server.stop();
        }
    }

    @Test
    public void aScreenClosedDuringADownloadTakesItsEndQuietly() throws Exception {
        FrameImageServer server = new FrameImageServer();
        ImageDownloadTask.apiBaseUrl = server.start();
        try {
            ActivityController<BrowseFrameActivity> screen = openRemoteCollection(server);
            Frame frame = frameAt(0);
            // The click handler is called directly instead of through tap, so the screen is torn
            // down right after the download starts.
            activity.onFrameCollectionItemClicked(frame);
            screen.pause().stop().destroy();
            // The test takes this preference key, the frame's identifier plus "_frame", being set
            // as the end of the download.
            waitUntil(() -> PrefsManager.getInstance(context).isSet(frame.getIdentifier() + "_frame"));
            // Two drains with pauses let any callbacks posted by the finished download run against
            // the destroyed screen. The test passes as long as none of them throws.
            idle();
            idle();
        } finally {
            server.stop();
        }
    }

    /** Opens the screen on a category of one frame that the server holds, shown as its collection. */
    private ActivityController<BrowseFrameActivity> openRemoteCollection(FrameImageServer server) throws Exception {
        File image = folder.newFile("rose.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This registers the image as collection 301, and the collection's image_url in the JSON
        // below points at the server's /files/collection_301 path.
        server.put("collection", 301, image);
        // The data holds one category, id 3, with one collection, id 301, whose image is remote.
        parse("{\"success\": true, \"app_data_date_time\": \"2024-02-01 00:00:00\", \"application_type_id\": 1,"
                + " \"categories\": [{\"id\": 3, \"primary_id\": 0, \"parent_id\": 0, \"title\": \"Roses\", \"sort_weight\": 1,"
                + " \"image_url\": \"assets://frames/flower_1.png\", \"thumb\": false, \"encrypted\": false,"
                + " \"settings\": {\"is_locked\": false, \"is_encrypted\": false}}],"
                + " \"collections\": [{\"id\": 301, \"primary_id\": 0, \"category_id\": 3, \"title\": \"Rose\","
                + " \"image_url\": \"" + server.baseUrl() + "/files/collection_301\", \"thumb\": true, \"encrypted\": false,"
                + " \"settings\": {\"is_locked\": false, \"is_encrypted\": false}}]}");
        ActivityController<BrowseFrameActivity> screen = Robolectric.buildActivity(BrowseFrameActivity.class).setup();
        activity = screen.get();
        waitUntil(() -> activity.view.adapter.frames != null);
        tap(0);
        waitUntil(() -> frameAt(0).getId() == 301);
        return screen;
    }

    private Frame frameAt(int position) {
        // This throws if the first load has not finished, so callers wait for frames first.
        return activity.view.adapter.frames.get(position);
    }

    private View cell(int position) {
        RecyclerView list = activity.findViewById(R.id.listFrame);
        // A view holder for a position exists only once RecyclerView has laid it out, which can
        // take several looper turns after the adapter changes.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int position) {
        cell(position).performClick();
    }

    private Intent waitForStartedActivity() {
        // The one-slot array lets the lambda keep the intent, because getNextStartedActivity
        // removes whatever it returns and cannot be asked again.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void idle() {
        // Runs what is queued on the main looper, then sleeps 10 ms so other threads can progress
        // before the next check. An interrupt becomes a test failure.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void waitUntil(BooleanSupplier condition) {
        // The condition gets 10 seconds. It is checked before each idle, so a condition that is
        // already true returns at once, and a missed deadline fails with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    private String bundledFrameData() throws Exception {
        try (InputStream in = context.getAssets().open(context.getPackageName() + ".json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The asset is copied in 4 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static void parse(String json) {
        AtomicBoolean finished = new AtomicBoolean();
        JsonParseTask task = new JsonParseTask(new Handler(Looper.getMainLooper()));
        task.registerListener(() -> finished.set(true));
        task.parseJson(json);
        // The listener sets finished when parsing ends, so the wait returns only after that.
        waitUntil(finished::get);
    }
}
