/*
 * Handles the delete button of DeleteImageDialog. It closes the dialog, deletes the file at the
 * share activity's imageLocation, and finishes that activity. The finally block finishes the
 * activity on every path: after a successful delete with its toast, after a delete that returns
 * false, and after any exception, which is dropped.
 */
package app.dialog;

import android.view.View;
import android.widget.Toast;

import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;
import com.ixratia.flower.photo.frame.app.R;

import java.io.File;

public final class DeleteImageClickListener implements View.OnClickListener {
    public final DeleteImageDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        DeleteImageDialog.DeleteImageCallback callback = dialog.callback;
        if (callback != null) {
            // The dialog's constructor takes an ImageShareActivity, so this cast holds unless the
            // public callback field is reassigned.
            ImageShareActivity host = (ImageShareActivity) callback;
            try {
                // The toast shows only when delete removes the file; a file that stays is not reported as
                // removed.
                if (!new File(host.imageLocation).delete()) {
                    return;
                }
                Toast.makeText(host, host.getResources().getString(R.string.toast_image_deleted), Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {
            } finally {
                host.finish();
            }
        }
    }

    public DeleteImageClickListener(DeleteImageDialog dialog) {
        this.dialog = dialog;
    }
}
