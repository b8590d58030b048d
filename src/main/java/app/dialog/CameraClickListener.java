/*
 * Handles the camera button of the image-source dialog. It closes the dialog and then, if a
 * callback is set, has Dexter check the camera permissions for the editing activity, sending the
 * result to CameraPermissionListener.
 */
package app.dialog;

import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.drabevik.photoframe.controller.activity.FrameEditingActivity;

import photoframe.editor.CameraPermissionListener;

public final class CameraClickListener implements View.OnClickListener {
    public final ImageSourceDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ImageSourceDialog.ImageSourceCallback callback = dialog.callback;
        if (callback != null) {
            // The callback must be the editing activity, because any other ImageSourceCallback
            // makes this cast throw.
            FrameEditingActivity host = (FrameEditingActivity) callback;
            // Camera permission always (the app declares it), storage permission too before
            // Android 13.
            String[] permissions = Build.VERSION.SDK_INT >= 33
                    ? new String[]{android.Manifest.permission.CAMERA}
                    : new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // onSameThread makes Dexter report to the listener on the thread that calls check,
            // which here is the click's UI thread.
            Dexter.withActivity(host).withPermissions(permissions).withListener(new CameraPermissionListener(host)).onSameThread().check();
        }
    }

    public CameraClickListener(ImageSourceDialog dialog) {
        this.dialog = dialog;
    }
}
