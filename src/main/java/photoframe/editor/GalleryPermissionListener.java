/*
 * Handles the result of a single Dexter permission request for picking a photo from the device
 * gallery. On grant it clears the activity's loaded and saved flags and opens the system picker
 * over external image media, limited to image MIME types, with request code 2. A permanent denial
 * is passed to the activity, a plain denial is ignored, and the rationale step is skipped by
 * continuing the request.
 */
package photoframe.editor;

import android.content.Intent;
import android.provider.MediaStore;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.drabevik.photoframe.controller.activity.FrameEditingActivity;

public final class GalleryPermissionListener implements PermissionListener {
    public final FrameEditingActivity activity;

    public GalleryPermissionListener(FrameEditingActivity frameEditingActivity) {
        this.activity = frameEditingActivity;
    }

    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // Only a permanent denial is reported, because the permission can still be requested again
        // after a plain denial.
        if (permissionDeniedResponse.isPermanentlyDenied()) {
            this.activity.onPermissionPermanentlyDenied();
        }
    }

    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        FrameEditingActivity frameEditingActivity = this.activity;
        frameEditingActivity.getClass();
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        frameEditingActivity.isImageLoaded = false;
        frameEditingActivity.isImageSaved = false;
        // Request code 2 marks this as the gallery pick, distinct from the camera capture's code
        // 1.
        frameEditingActivity.startActivityForResult(intent, 2);
    }

    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }
}
