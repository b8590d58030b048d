package app.share;

import android.widget.Toast;

import app.dialog.DialogCallback;

import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;
import com.ixratia.flower.photo.frame.app.R;

import java.io.File;

/**
 * Deletes the image once the user confirms, says so and closes the share screen.
 */
public final class DeleteImageAction implements DialogCallback {
    public final ImageShareActivity activity;
    public final String path;

    public DeleteImageAction(ImageShareActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onAction() {
        new File(path).delete();
        Toast.makeText(activity, activity.getResources().getString(R.string.toast_image_deleted), Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
