/*
 * Handles the gallery button of the image-source dialog. It closes the dialog and, if a callback
 * is set, has Dexter check the single image permission for the editing activity, sending the
 * result to GalleryPermissionListener.
 */
package app.dialog;

import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.drabevik.photoframe.controller.activity.FrameEditingActivity;

import photoframe.editor.GalleryPermissionListener;

public final class GalleryClickListener implements View.OnClickListener {
    public final ImageSourceDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ImageSourceDialog.ImageSourceCallback callback = dialog.callback;
        if (callback != null) {
            // The callback must be the editing activity, because any other ImageSourceCallback
            // makes this cast throw.
            FrameEditingActivity host = (FrameEditingActivity) callback;
            // Media-image permission on Android 13 and later, storage permission before.
            String permission = Build.VERSION.SDK_INT >= 33
                    ? android.Manifest.permission.READ_MEDIA_IMAGES
                    : android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
            // onSameThread delivers the listener's result on the thread that calls check, which
            // here is the click's UI thread.
            Dexter.withActivity(host).withPermission(permission).withListener(new GalleryPermissionListener(host)).onSameThread().check();
        }
    }

    public GalleryClickListener(ImageSourceDialog dialog) {
        this.dialog = dialog;
    }
}
