/*
 * Runs the frame editor end to end under Robolectric with native graphics, so bitmaps are really
 * decoded, drawn and compressed. Each test opens the editor on one of two frames: a generated
 * two-window frame fetched from a local FrameImageServer, or a bundled frame reached through the
 * splash and browse screens. It then fills zones from the gallery or camera, applies filters and
 * frames, answers permission requests, or saves and checks the PNG and the share screen. The
 * helpers read activity.presenter, so openEditor or openBundledFrame must run first. Asynchronous
 * loads are awaited with waitUntil.
 */
package com.drabevik.photoframe.controller.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drabevik.photoframe.model.pojo.Frame;
import com.drabevik.photoframe.model.room_db.AppDatabase;
import com.drabevik.photoframe.model.room_db.entity.SettingsEntity;
import com.drabevik.photoframe.presentation.framelist.BrowseFrameActivity;
import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;
import com.drabevik.photoframe.presentation.splash.SplashActivity;
import com.ixratia.flower.photo.frame.app.R;
import com.karumi.dexter.DexterActivity;

import app.ui.editor.TextFragment;
import framesbackend.FrameImageServer;
import stickerpicker.StickerFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEditingActivityTest {
    /**
     * Holds the generated frame and photo PNGs; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Set by openEditor or openBundledFrame; zone, image, panel and save all read it.
     */
    private FrameEditingActivity activity;

    /**
     * Only openEditor starts a server, so this stays null in the bundled-frame tests, and tearDown
     * checks for that.
     */
    private FrameImageServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // Glide's singleton is torn down so the next test's application gets a new one;
        // AppDatabase.destroy is called alongside it for the database.
        Glide.tearDown();
        AppDatabase.destroy();
    }

    @Test
    public void aFrameWithTwoWindowsGetsTwoZonesInTheirPlaces() throws Exception {
        openEditor();

        View stickerView = activity.findViewById(R.id.sticker_view);
        // The frame is 200 px wide, so scale turns frame pixels into view pixels. For a 600 px
        // view, scale is 3, and the left window at x 20 is expected at 60, within 3 px for
        // rounding.
        double scale = stickerView.getWidth() / 200.0;
        View left = zone(1);
        View right = zone(2);
        assertEquals(20 * scale, left.getLeft(), 3);
        assertEquals(20 * scale, left.getTop(), 3);
        assertEquals(60 * scale, left.getWidth(), 4);
        assertEquals(120 * scale, right.getLeft(), 3);
        assertEquals(20 * scale, right.getTop(), 3);
        assertEquals(60 * scale, right.getHeight(), 4);
    }

    @Test
    public void aGalleryPhotoFillsTheTappedZone() throws Exception {
        // Granted in advance so the gallery pick is not held up by a permission request.
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        openEditor();

        // A tap on the zone's image opens a dialog. Its neutral button picks from the gallery; the
        // negative button, used in the camera test, takes a photo.
        tap(image(2));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNeutral).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.fromFile(photo());
        // Delivers the photo as the gallery's result, as if the user had chosen it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        // The photo loads asynchronously. Zone 1 must stay empty, and imageMap must record the Uri
        // under zone 2.
        waitUntil(() -> image(2).getDrawable() instanceof BitmapDrawable);
        assertFalse(image(1).getDrawable() instanceof BitmapDrawable);
        assertEquals(photo, activity.presenter.imageMap.get(2).getUri());
    }

    @Test
    public void choosingAFilterReplacesTheZonesPhotoWithTheFilteredBitmap() throws Exception {
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        openEditor();
        Uri photo = pickPhoto(2);
        // Waits until filterTask reports a filtered preview for this photo before the filter
        // button is used.
        waitUntil(() -> activity.filterTask.isFilteredPreviewLoaded(photo));
        // Kept so the replacement can be detected by reference.
        Bitmap picked = ((BitmapDrawable) image(2).getDrawable()).getBitmap();

        activity.findViewById(R.id.btnFilter).performClick();
        RecyclerView list = activity.findViewById(R.id.listFrame);
        waitUntil(() -> list.getChildCount() > 1);
        // The shared list's adapter now holds the very list that filterTask returns.
        assertSame(activity.filterTask.getFilterList(), activity.presenter.frameAdapter.frames);
        // Position 1 is the Contrast filter.
        View contrast = list.getChildAt(1);
        assertEquals("Contrast", ((TextView) contrast.findViewById(R.id.labelFilterName)).getText().toString());
        contrast.findViewById(R.id.container).performClick();

        waitUntil(() -> ((BitmapDrawable) image(2).getDrawable()).getBitmap() != picked);
        // getFilteredBitmap loads the photo at 512 px before filtering; the zone's own load was at 680.
        assertEquals(512, ((BitmapDrawable) image(2).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aCameraPhotoFillsTheTappedZone() throws Exception {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        // Registers an activity for ACTION_IMAGE_CAPTURE so the capture intent resolves to a
        // camera app.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        openEditor();

        tap(image(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The Uri where the camera app is told to write its photo.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes its photo where it was asked to: the file behind the output Uri.
        File[] taken = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file exists in the app's Pictures folder, and its name matches the Uri's
        // last segment, so it is the file made for this capture.
        assertEquals(1, taken.length);
        assertEquals(output.getLastPathSegment(), taken[0].getName());
        // Writing the blue photo into that file plays the camera's part.
        try (InputStream in = new FileInputStream(photo());
             OutputStream out = new FileOutputStream(taken[0])) {
            copy(in, out);
        }
        // The result carries no data, since the photo is already in the output file.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);

        waitUntil(() -> image(1).getDrawable() instanceof BitmapDrawable);
        assertFalse(image(2).getDrawable() instanceof BitmapDrawable);
        assertEquals(output, activity.presenter.imageMap.get(1).getUri());
    }

    @Test
    public void aPermissionDeniedForGoodOpensTheSettingsDialog() throws Exception {
        openEditor();

        // Nothing is granted in this test, so saving starts Dexter's permission activity.
        activity.findViewById(R.id.btnSaveImage).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        // Builds that DexterActivity from the started intent so its request can be answered.
        ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, request).setup();
        try {
            String[] asked = shadowOf(dexter.get()).getLastRequestedPermission().requestedPermissions;
            // Answers whatever permissions it asked for with a single denial, passing 42 as the
            // request code.
            dexter.get().onRequestPermissionsResult(42, asked, new int[]{PackageManager.PERMISSION_DENIED});
        } finally {
            // Destroyed in finally, so the activity is torn down even if the answer throws.
            dexter.destroy();
        }

        // The denial ends in the app settings dialog, whose neutral button opens this package's
        // details page.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.label_app_settings),
                ((TextView) dialog.findViewById(R.id.labelTitle)).getText().toString());
        dialog.findViewById(R.id.btnNeutral).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void aTwoWindowBundledFrameTakesTwoPhotosAndIsSavedWholeAfterThePanels() throws Exception {
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        openBundledFrame(1);
        // The bundled frame at position 1 has two zones, and each one gets the blue photo.
        assertEquals(2, activity.presenter.imageMap.size());
        pickPhoto(1);
        Uri photo = pickPhoto(2);
        // Opens and closes the sticker panel, then the text panel. Each idle commits the fragment
        // transaction so that panel() can find the fragment.
        activity.findViewById(R.id.btnPickSticker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((StickerFragment) panel()).binding.previousButton.performClick();
        activity.findViewById(R.id.btnAddText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextFragment) panel()).binding.previousButton.performClick();
        waitUntil(() -> activity.filterTask.isFilteredPreviewLoaded(photo));
        // Switches to filters and back to frames; a second of clock lets the switch finish before
        // the list's visibility is checked.
        activity.findViewById(R.id.btnFilter).performClick();
        activity.findViewById(R.id.btnFrame).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.presenter.frameList.getVisibility());

        // save() returns the path handed to the share screen, and the PNG there is decoded for
        // pixel checks.
        Bitmap saved = BitmapFactory.decodeFile(save().getAbsolutePath());
        // The frame is square: its border, top and bottom as well as the sides, is in the image.
        Rect border = bounds(saved, Color.rgb(156, 39, 176));
        assertEquals(border.width(), border.height(), 2);
        // Both windows hold the photo.
        int y = border.centerY();
        // Samples the centre row at 85/300 and 215/300 of the border width, one point inside each
        // window. For a 300 px border these are 85 px and 215 px from its left edge.
        assertEquals(Color.BLUE, saved.getPixel(border.left + border.width() * 85 / 300, y));
        assertEquals(Color.BLUE, saved.getPixel(border.left + border.width() * 215 / 300, y));
    }

    @Test
    public void afterTheFiltersTheFramesButtonShowsTheFramesAndAnotherOneApplies() throws Exception {
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        openBundledFrame(0);
        Uri photo = pickPhoto(1);
        waitUntil(() -> activity.filterTask.isFilteredPreviewLoaded(photo));
        activity.findViewById(R.id.btnFilter).performClick();
        // After the filter button, the shared list shows filterTask's list; the frames button
        // swaps it back to frameTask's frames.
        assertSame(activity.filterTask.getFilterList(), activity.presenter.frameAdapter.frames);

        activity.findViewById(R.id.btnFrame).performClick();
        assertSame(activity.frameTask.getCurrentFrames(), activity.presenter.frameAdapter.frames);
        assertEquals(View.VISIBLE, activity.presenter.frameList.getVisibility());
        RecyclerView list = activity.presenter.frameList;
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Clicks the frame at adapter position 1 once its view is bound.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Applying that frame makes frame 102 current and gives the editor a zone 2.
        waitUntil(() -> activity.presenter.currentFrame.getId() == 102 && zone(2) != null);
    }

    @Test
    public void savingWritesAPngUnderDcimAndItsShareScreenSavesACopy() throws Exception {
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        openEditor();

        // With the gallery permission granted, saving goes straight to the share screen.
        activity.findViewById(R.id.btnSaveImage).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageShareActivity.class.getName(), share.getComponent().getClassName());
        Bundle extras = share.getBundleExtra("bundle");
        // The default here is true, so a missing extra fails the check just as a true value would.
        assertFalse(extras.getBoolean("_from_my_works_", true));
        File saved = new File(extras.getString("_image_location_"));
        // The image is saved under DCIM in a folder named after the app.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                activity.getString(R.string.app_name));
        assertEquals(folder, saved.getParentFile());
        byte[] signature = new byte[4];
        try (InputStream in = new FileInputStream(saved)) {
            assertEquals(4, in.read(signature));
        }
        // The first four bytes are the PNG signature.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, signature);

        ImageShareActivity screen = Robolectric.buildActivity(ImageShareActivity.class, share).setup().get();
        // The download button saves a copy and reports it with a toast.
        screen.findViewById(R.id.btnDownload).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.image_saved_to), ShadowToast.getTextOfLatestToast());
        MyWorksActivity works = Robolectric.buildActivity(MyWorksActivity.class).setup().get();
        // My works then lists two paths, and the saved file is one of them.
        waitUntil(() -> works.screen.adapter.paths != null && works.screen.adapter.paths.size() == 2);
        assertTrue(works.screen.adapter.paths.contains(saved.getAbsolutePath()));
    }

    /**
     * Opens the editor on a 200 x 100 frame from the stand-in server, with two 60 x 60 windows, and
     * waits for its zones.
     */
    private void openEditor() throws IOException {
        // Fills a 200 x 100 bitmap with magenta. CLEAR then makes two rectangles fully
        // transparent: x 20 to 80 and x 120 to 180, both spanning y 20 to 80.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        Paint clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(20, 20, 80, 80, clear);
        canvas.drawRect(120, 20, 180, 80, clear);
        File file = folder.newFile("frame.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server = new FrameImageServer();
        server.start();
        // The file is served as collection 7, reached at /files/collection_7 under baseUrl.
        server.put("collection", 7, file);
        Frame frame = new Frame();
        frame.setId(7);
        frame.setCategoryId(1);
        frame.setType(Frame.TYPE_FRAME);
        frame.setImageUrl(server.baseUrl() + "/files/collection_7");
        frame.setSettings(new SettingsEntity());
        Bundle bundle = new Bundle();
        // The editor gets the frame as the Parcelable "_frame_" inside the "bundle" extra.
        bundle.putParcelable("_frame_", frame);
        Intent intent = new Intent(application, FrameEditingActivity.class).putExtra("bundle", bundle);
        activity = Robolectric.buildActivity(FrameEditingActivity.class, intent).setup().get();
        // Ready once both zones exist and zone 2 has been laid out with a width.
        waitUntil(() -> activity.presenter.imageMap.size() == 2 && zone(2).getWidth() > 0);
    }

    /**
     * As from the launcher: the splash screen imports the bundled frame data, Flowers is opened in
     * the browse screen and the frame at the given place goes to the editor, which applies it.
     */
    private void openBundledFrame(int position) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waiting for the splash to finish makes the imported frames available to the browse
        // screen.
        waitUntil(splash::isFinishing);
        BrowseFrameActivity browse = Robolectric.buildActivity(BrowseFrameActivity.class).setup().get();
        waitUntil(() -> browse.view.adapter.frames != null);
        browseCell(browse, 0).performClick();
        // Once the first frame has id 101, the list shows the opened category's frames.
        waitUntil(() -> browse.view.adapter.frames.get(0).getId() == 101);
        browseCell(browse, position).performClick();
        // A one-element array lets the lambda store the intent it takes.
        Intent[] editor = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so other started activities are
        // dropped until the editor's intent comes up.
        waitUntil(() -> (editor[0] = shadowOf(browse).getNextStartedActivity()) != null
                && FrameEditingActivity.class.getName().equals(editor[0].getComponent().getClassName()));
        activity = Robolectric.buildActivity(FrameEditingActivity.class, editor[0]).setup().get();
        // Ready once the editor's frame list shows and zone 1 is laid out.
        waitUntil(() -> activity.presenter.frameList.getVisibility() == View.VISIBLE && zone(1) != null && zone(1).getWidth() > 0);
    }

    private static View browseCell(BrowseFrameActivity browse, int position) {
        RecyclerView list = browse.findViewById(R.id.listFrame);
        // Holders are only bound after layout, so the lookup is waited on.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Fills the zone with a blue photo from the gallery.
     */
    private Uri pickPhoto(int zone) throws IOException {
        tap(image(zone));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNeutral).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri photo = Uri.fromFile(photo());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        waitUntil(() -> image(zone).getDrawable() instanceof BitmapDrawable);
        return photo;
    }

    /**
     * Saves the work and answers the file that the share screen is handed.
     */
    private File save() {
        activity.findViewById(R.id.btnSaveImage).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        return new File(share.getBundleExtra("bundle").getString("_image_location_"));
    }

    private static Rect bounds(Bitmap bitmap, int color) {
        // Starts inverted, with left at the width and right at -1, so the first match sets all
        // four sides. Right and bottom are exclusive: matches at x 10 to 19 give left 10, right 20
        // and width 10. If nothing matches, the rect stays inverted.
        Rect rect = new Rect(bitmap.getWidth(), bitmap.getHeight(), -1, -1);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    rect.set(Math.min(rect.left, x), Math.min(rect.top, y), Math.max(rect.right, x + 1), Math.max(rect.bottom, y + 1));
                }
            }
        }
        return rect;
    }

    private Object panel() {
        // The panel shown in R.id.content, such as a StickerFragment or a TextFragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private View zone(int id) {
        // Each zone view's id is its zone number.
        return activity.presenter.stickerView.findViewById(id);
    }

    private ImageView image(int id) {
        // The zone's image view has ten times the zone number as its id, so zone 2's image is id
        // 20.
        return activity.presenter.stickerView.findViewById(id * 10);
    }

    private File photo() throws IOException {
        // A 50 x 50 all-blue PNG in a new temporary file on each call, so the saved image's
        // windows can be checked for Color.BLUE.
        Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at (5, 5), 50 ms apart, are dispatched as real touches so the view's
        // touch handling runs, not only its click listener.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // recycle returns the events to the pool once they have been dispatched.
        down.recycle();
        up.recycle();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        // Copies until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * Polls the condition and fails with "timed out" after 10 s of wall time. Each pass runs any
     * due main-looper work, then sleeps 10 ms so background loads can progress.
     */
    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
