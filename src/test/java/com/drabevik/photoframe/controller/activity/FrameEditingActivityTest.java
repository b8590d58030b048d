package com.drabevik.photoframe.controller.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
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

import com.bumptech.glide.Glide;
import com.drabevik.photoframe.model.pojo.Frame;
import com.drabevik.photoframe.model.room_db.AppDatabase;
import com.drabevik.photoframe.model.room_db.entity.SettingsEntity;
import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;
import com.ixratia.flower.photo.frame.app.R;
import com.karumi.dexter.DexterActivity;

import framesbackend.FrameImageServer;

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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEditingActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application application = RuntimeEnvironment.getApplication();
    private FrameEditingActivity activity;

    private final FrameImageServer server = new FrameImageServer();

    @After
    public void tearDown() {
        server.stop();
        Glide.tearDown();
        AppDatabase.destroy();
    }

    @Test
    public void aFrameWithTwoWindowsGetsTwoZonesInTheirPlaces() throws Exception {
        openEditor();

        View stickerView = activity.findViewById(R.id.sticker_view);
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
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        openEditor();

        tap(image(2));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNeutral).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.fromFile(photo());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        waitUntil(() -> image(2).getDrawable() instanceof BitmapDrawable);
        assertFalse(image(1).getDrawable() instanceof BitmapDrawable);
        assertEquals(photo, activity.presenter.imageMap.get(2).getUri());
    }

    @Test
    public void aCameraPhotoFillsTheTappedZone() throws Exception {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        openEditor();

        tap(image(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes its photo where it was asked to: the file behind the output Uri.
        File[] taken = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, taken.length);
        assertEquals(output.getLastPathSegment(), taken[0].getName());
        try (InputStream in = new FileInputStream(photo());
             OutputStream out = new FileOutputStream(taken[0])) {
            copy(in, out);
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);

        waitUntil(() -> image(1).getDrawable() instanceof BitmapDrawable);
        assertFalse(image(2).getDrawable() instanceof BitmapDrawable);
        assertEquals(output, activity.presenter.imageMap.get(1).getUri());
    }

    @Test
    public void aPermissionDeniedForGoodOpensTheSettingsDialog() throws Exception {
        openEditor();

        activity.findViewById(R.id.btnSaveImage).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, request).setup();
        try {
            String[] asked = shadowOf(dexter.get()).getLastRequestedPermission().requestedPermissions;
            dexter.get().onRequestPermissionsResult(42, asked, new int[]{PackageManager.PERMISSION_DENIED});
        } finally {
            dexter.destroy();
        }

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
    public void savingWritesAPngUnderDcimAndOpensTheShareScreen() throws Exception {
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        openEditor();

        activity.findViewById(R.id.btnSaveImage).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageShareActivity.class.getName(), share.getComponent().getClassName());
        Bundle extras = share.getBundleExtra("bundle");
        assertFalse(extras.getBoolean("_from_my_works_", true));
        File saved = new File(extras.getString("_image_location_"));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                activity.getString(R.string.app_name));
        assertEquals(folder, saved.getParentFile());
        byte[] signature = new byte[4];
        try (InputStream in = new FileInputStream(saved)) {
            assertEquals(4, in.read(signature));
        }
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, signature);
    }

    /**
     * Opens the editor on a 200 x 100 frame from the stand-in server, with two 60 x 60 windows, and
     * waits for its zones.
     */
    private void openEditor() throws IOException {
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
        server.start();
        server.put("collection", 7, file);
        Frame frame = new Frame();
        frame.setId(7);
        frame.setCategoryId(1);
        frame.setType(Frame.TYPE_FRAME);
        frame.setImageUrl(server.baseUrl() + "/files/collection_7");
        frame.setSettings(new SettingsEntity());
        Bundle bundle = new Bundle();
        bundle.putParcelable("_frame_", frame);
        Intent intent = new Intent(application, FrameEditingActivity.class).putExtra("bundle", bundle);
        activity = Robolectric.buildActivity(FrameEditingActivity.class, intent).setup().get();
        waitUntil(() -> activity.presenter.imageMap.size() == 2 && zone(2).getWidth() > 0);
    }

    private View zone(int id) {
        return activity.presenter.stickerView.findViewById(id);
    }

    private ImageView image(int id) {
        return activity.presenter.stickerView.findViewById(id * 10);
    }

    private File photo() throws IOException {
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
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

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
