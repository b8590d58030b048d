package com.drabevik.photoframe.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.drabevik.photoframe.application.GlobalApplication;
import com.drabevik.photoframe.model.FilterTask;
import com.drabevik.photoframe.model.FrameTask;
import com.drabevik.photoframe.model.pojo.Frame;
import com.drabevik.photoframe.model.pojo.Image;
import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;
import com.google.android.gms.internal.ads.ScreenHost;
import com.ixratia.flower.photo.frame.app.R;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.dialog.AppSettingsDialog;
import app.dialog.DownloadDialog;
import app.dialog.ImageSourceDialog;
import app.frame.editor.FrameEditorPresenter;
import app.repository.InflaterHolder;
import app.repository.ContextHolder;
import photoframe.editor.SaveImagePermissionListener;
import photoframe.editor.StickerEditorBase;

/**
 * The frame editor: applies the frame chosen in the browse screen, fills its zones with photos from
 * the gallery or the camera, hosts the sticker and text panels, and saves the result for sharing.
 */
public final class FrameEditingActivity extends StickerEditorBase implements ImageSourceDialog.ImageSourceCallback, AppSettingsDialog.AppSettingsCallback, DownloadDialog.DownloadCallback {
    /**
     * Created in onCreate; every callback below assumes it is set.
     */
    public FrameEditorPresenter presenter;
    public Binding binding;
    public final ImageSaver imageSaver = new ImageSaver();
    public FrameTask frameTask;
    public final FilterTask filterTask = new FilterTask();
    /**
     * Read when request code 1 (camera) returns with RESULT_OK.
     */
    public Uri cameraImageUri;
    public boolean isImageLoaded;
    /**
     * Set only after the PNG has been written.
     */
    public boolean isImageSaved;
    public ImageSourceDialog imageSourceDialog;
    public AppSettingsDialog appSettingsDialog;
    public DownloadDialog downloadDialog;

    /**
     * The views of the editor layout that the activity uses itself.
     */
    public static final class Binding {
        public final View frameContainer;

        public Binding(Activity activity) {
            this.frameContainer = activity.findViewById(R.id.frameContainer);
        }
    }

    /**
     * Carries the activity and the chosen frame to the FrameRefreshTask that onCreate posts on
     * frameContainer.
     */
    public static final class FrameRefreshRequest {
        public final FrameEditingActivity activity;
        public final Frame frame;

        public FrameRefreshRequest(FrameEditingActivity activity, Frame frame) {
            this.activity = activity;
            this.frame = frame;
        }
    }

    /**
     * Carries the activity and a just-downloaded frame to the FrameReloadTask that
     * onDownloadResult posts.
     */
    public static final class FrameReloadRequest {
        public final FrameEditingActivity activity;
        public final Frame frame;

        public FrameReloadRequest(FrameEditingActivity activity, Frame frame) {
            this.activity = activity;
            this.frame = frame;
        }
    }

    /**
     * Draws a view into a PNG file and opens the share screen with it.
     */
    public final class ImageSaver {
        /**
         * The view must already be laid out: a width or height of 0 makes Bitmap.createBitmap
         * throw IllegalArgumentException.
         */
        public void saveFile(Activity activity, File file, View view) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // If the write fails, isImageSaved stays false and the share screen doesn't open.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            isImageSaved = true;
            Bundle bundle = new Bundle();
            bundle.putString("_image_location_", file.getAbsolutePath());
            bundle.putBoolean("_from_my_works_", false);
            activity.startActivity(getScreenHost().intentFactory.newIntent(bundle, ImageShareActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScreenHost host = getScreenHost();
        LayoutInflater inflater = host.layoutInflater;
        // The presenter builds the root view, so it must exist before setContentView.
        this.presenter = new FrameEditorPresenter(inflater, new ContextHolder(host.activity), new InflaterHolder(inflater));
        setContentView(this.presenter.rootView);
        // After setContentView: before the content is set, findViewById finds nothing.
        this.binding = new Binding(this);
        this.presenter.registerListener(this);
        // The starting intent must carry a "bundle" extra. Without it, this line throws
        // NullPointerException.
        Frame frame = getIntent().getBundleExtra("bundle").getParcelable("_frame_");
        this.frameTask = new FrameTask(new Handler(Looper.getMainLooper()));
        this.frameTask.loadFramesForFrameEditingActivity(frame);
        // Applied once laid out: the frame is fitted into the room the layout gives it.
        this.binding.frameContainer.post(new FrameRefreshTask(new FrameRefreshRequest(this, frame)));
    }

    public final void applyFrame(Frame frame) {
        this.presenter.bindFrame(frame);
    }

    public final File createImageFile() throws IOException {
        // createTempFile adds random digits to the prefix, so two calls in the same millisecond
        // still get distinct files. If getExternalFilesDir returns null, the file goes to the
        // default temp directory.
        return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    public final void onPermissionPermanentlyDenied() {
        this.appSettingsDialog = new AppSettingsDialog(this, this);
        this.appSettingsDialog.showDialog();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the zone unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 1: the camera wrote its photo to cameraImageUri; 2: the gallery returns the picked one.
        Uri uri = requestCode == 1 ? this.cameraImageUri : requestCode == 2 && data != null ? data.getData() : null;
        if (uri == null) {
            return;
        }
        ArrayList<Uri> images = new ArrayList<>();
        images.add(uri);
        this.presenter.resetStickers(images);
    }

    @Override
    public final FrameEditorPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public final void prepareContentHolder() {
        // The panel holder is part of the editor layout from onCreate on.
    }

    @Override
    public final void prepareMenuHolder() {
        // The menu holder is part of the editor layout from onCreate on.
    }

    @Override
    public final void onFilterClicked() {
        // The list shows the filter previews once they are made for the current zone's photo.
        Image image = this.presenter.imageMap.get(this.presenter.selectedIndex);
        if (image != null && this.filterTask.isFilteredPreviewLoaded(image.getUri())) {
            this.presenter.setFrames(this.filterTask.getFilterList());
        }
    }

    @Override
    public final void onFrameClicked() {
        // The list may hold the filter previews: the collection's frames come back and show;
        // with the frames in it already, the button shows or hides the list.
        List<Frame> frames = this.frameTask.getCurrentFrames();
        // This compares references, not contents: an equal list held in another instance still
        // counts as different.
        if (this.presenter.frameAdapter.frames != frames) {
            this.presenter.setFrames(frames);
        } else {
            FrameEditorPresenter.animateVisibility(this.presenter.frameList, this.presenter.frameList.getVisibility() != View.VISIBLE, null);
        }
    }

    /**
     * Off the main thread: the filter is applied to the photo the previews were made of, and the
     * result replaces the zone's image.
     */
    public final void applyFilter(Frame filter) {
        // The zone is read before the slow filter work, so tapping another zone meanwhile doesn't
        // move the result. Zone n's image view has id n * 10, e.g. zone 2 is view 20.
        final int zone = this.presenter.selectedIndex;
        try {
            // This call blocks until the filtered bitmap is ready, which is why onFrameSelected
            // runs it on a worker thread.
            final Bitmap bitmap = this.filterTask.getFilteredBitmap(filter, this.filterTask.getCurrentImageUri());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ImageView) presenter.stickerView.findViewById(zone * 10)).setImageBitmap(bitmap);
                }
            });
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPickImageClicked() {
        // With no zone tapped yet, the photo goes into the first zone.
        if (this.presenter.selectedIndex < 0) {
            this.presenter.selectedIndex = 1;
        }
        this.imageSourceDialog = new ImageSourceDialog(this, this);
        this.imageSourceDialog.showDialog();
    }

    @Override
    public final void onSaveClicked() {
        // From Android 13 on, READ_MEDIA_IMAGES is asked for; earlier versions ask for
        // WRITE_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? android.Manifest.permission.READ_MEDIA_IMAGES
                : android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // onSameThread: the listener's callbacks run on the calling thread, here the main one.
        Dexter.withActivity(this).withPermission(permission).withListener(new SaveImagePermissionListener(this)).onSameThread().check();
    }

    @Override
    public final void onFrameSelected(Frame frame) {
        // Filters skip the lock and download checks, which apply to frames only.
        if (frame.getType() == Frame.TYPE_FILTER) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    applyFilter(frame);
                }
            }).start();
            return;
        }
        if (frame.getSettings() != null && frame.getSettings().isLocked()) {
            return;
        }
        // A server frame with nothing saved for it is downloaded first. It is applied after
        // onDownloadResult reports 2.
        if (!frame.isAssetFile() && GlobalApplication.instance.getFrameClickStore().getSavedFrameSize(frame).isEmpty()) {
            this.downloadDialog = new DownloadDialog(this, this, frame);
            this.downloadDialog.showDialog();
            return;
        }
        applyFrame(frame);
    }

    @Override
    public final void onImageLoaded(boolean isEmpty, Uri imageUri) {
        // An empty result asks for a photo source again.
        if (isEmpty) {
            this.imageSourceDialog = new ImageSourceDialog(this, this);
            this.imageSourceDialog.showDialog();
            return;
        }
        this.isImageLoaded = true;
        // The filter previews are made ahead for the zone's photo.
        this.filterTask.loadFilteredPreviews(imageUri);
    }

    @Override
    public final void onBitmapReady() {
        // The frame list comes from the frame task once its load has finished.
        if (this.presenter.frameAdapter.frames == null && this.frameTask.isFrameItemListLoadedForFrameEditing()) {
            this.presenter.setFrames(this.frameTask.getCurrentFrames());
        }
    }

    @Override
    public final void onDownloadResult(Frame frame, int result) {
        // Only result 2 reloads the frame; any other result leaves the current one in place.
        if (result == 2) {
            // Posting on the view runs the reload on the main thread.
            this.binding.frameContainer.post(new FrameReloadTask(new FrameReloadRequest(this, frame)));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each dialog is created only when first needed, so any of them may still be null.
        if (this.imageSourceDialog != null) {
            this.imageSourceDialog.onDestroy();
        }
        if (this.appSettingsDialog != null) {
            this.appSettingsDialog.onDestroy();
        }
        if (this.downloadDialog != null) {
            this.downloadDialog.onDestroy();
        }
    }
}
