/*
 * Reacts to the outcome of a multi-permission request made through Dexter by starting the camera
 * for the frame editor. When every permission is granted and some app handles the image-capture
 * action, it asks the activity for a file, wraps the file in a FileProvider content Uri, and
 * stores that Uri in the activity's cameraImageUri. It then clears the activity's loaded and saved
 * flags and launches the capture with request code 1. If any permission is permanently denied, the
 * activity's denial handler is called, and the rationale step is skipped by continuing the
 * request.
 */
package photoframe.editor;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.drabevik.photoframe.controller.activity.FrameEditingActivity;

import java.io.File;
import java.util.List;

public final class CameraPermissionListener implements MultiplePermissionsListener {
    /**
     * The activity whose fields this listener writes and whose methods it calls.
     */
    public final FrameEditingActivity activity;

    public CameraPermissionListener(FrameEditingActivity frameEditingActivity) {
        this.activity = frameEditingActivity;
    }

    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // Only a full grant opens the camera; a partial grant does nothing here apart from the
        // permanent-denial check below.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            FrameEditingActivity frameEditingActivity = this.activity;
            frameEditingActivity.getClass();
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // resolveActivity returns null when no installed app handles the capture action, and
            // then nothing is launched.
            if (intent.resolveActivity(frameEditingActivity.getPackageManager()) != null) {
                try {
                    File file = frameEditingActivity.createImageFile();
                    file.getAbsolutePath();
                    Uri uri = FileProvider.getUriForFile(frameEditingActivity, "com.ixratia.flower.photo.frame.app.provider", file);
                    // Kept on the activity so it outlives this listener; with the output extra
                    // set, the camera writes the full photo to this Uri.
                    frameEditingActivity.cameraImageUri = uri;
                    Log.wtf("xyz", uri.getPath());
                } catch (Exception e) {
                    Log.wtf("xyz", "camera image uri issue " + e.getMessage());
                    return;
                }
                // If building the Uri failed, the camera is not launched with the old value, which may
                // be null or a Uri from an earlier capture.
                intent.putExtra("output", frameEditingActivity.cameraImageUri);
                frameEditingActivity.isImageLoaded = false;
                frameEditingActivity.isImageSaved = false;
                // Request code 1 tells the camera result apart from the gallery pick, which uses
                // code 2.
                frameEditingActivity.startActivityForResult(intent, 1);
            }
        }
        // Checked separately from the grant branch, so it runs whether or not the camera was
        // started.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            this.activity.onPermissionPermanentlyDenied();
        }
    }

    /**
     * Continues the request at once, without showing any explanation first.
     */
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }
}
