/*
 * Saves the edited frame once the storage permission for a single Dexter request is granted. The
 * listener gets a pictures folder from AppHelpers.picturesFolder, named after the app-name string,
 * and creates a file there whose name is the current time in milliseconds followed by the
 * saved-image-format string. It then passes that file and the binding's frameContainer view to the
 * activity's imageSaver. A permanent denial goes to the activity's handler, and the rationale step
 * is skipped.
 */
package photoframe.editor;

import com.ixratia.flower.photo.frame.app.R;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.drabevik.photoframe.controller.activity.FrameEditingActivity;

import java.io.File;

public final class SaveImagePermissionListener implements PermissionListener {
    public final FrameEditingActivity activity;

    public SaveImagePermissionListener(FrameEditingActivity frameEditingActivity) {
        this.activity = frameEditingActivity;
    }

    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        if (permissionDeniedResponse.isPermanentlyDenied()) {
            this.activity.onPermissionPermanentlyDenied();
        }
    }

    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        FrameEditingActivity frameEditingActivity = this.activity;
        File directory = com.google.android.gms.internal.ads.AppHelpers.picturesFolder(frameEditingActivity, frameEditingActivity.getResources().getString(R.string.app_name));
        // The name is the millisecond timestamp plus the format suffix: at time 12345 the name is
        // "12345" followed by that resource string, so saves made in different milliseconds never
        // share a name.
        File file = new File(directory, System.currentTimeMillis() + frameEditingActivity.getResources().getString(R.string.saved_image_format));
        try {
            // An existing file or a failure to create one is ignored, and saving goes on with the
            // same File object.
            file.createNewFile();
        } catch (Exception unused) {
        }
        // Passes the frameContainer view, so the saver receives everything drawn inside that
        // container rather than the photo alone.
        frameEditingActivity.imageSaver.saveFile(frameEditingActivity, file, frameEditingActivity.binding.frameContainer);
    }

    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }
}
