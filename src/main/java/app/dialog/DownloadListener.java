/*
 * Receives the end of a DownloadDialog download and puts the dialog into its final state: a
 * failure or success message, a dismiss or continue label, and an enabled button. The label chosen
 * here is what DownloadButtonClickListener later compares to choose result code 0 or 2. Both
 * methods return early once onDestroy has cleared the dialog.
 */
package app.dialog;

import android.widget.TextView;

import com.drabevik.photoframe.model.ImageDownloadTask;
import com.drabevik.photoframe.model.pojo.Frame;
import com.ixratia.flower.photo.frame.app.R;

import java.io.IOException;

public final class DownloadListener implements ImageDownloadTask.Listener {
    public final TextView button;
    public final DownloadDialog dialog;

    @Override
    public void onImageDownloadingFailed(IOException e) {
        if (dialog.dialog == null) return;
        ((TextView) dialog.dialog.findViewById(R.id.labelMessage)).setText(dialog.context.getString(R.string.image_download_failed_dialog_message));
        button.setText(dialog.context.getResources().getString(R.string.label_dismiss));
        button.setEnabled(true);
    }

    @Override
    public void onImageDownloaded(Frame frame) {
        if (dialog.dialog == null) return;
        ((TextView) dialog.dialog.findViewById(R.id.labelMessage)).setText(dialog.context.getString(R.string.image_download_success_dialog_message));
        button.setText(dialog.context.getResources().getString(R.string.label_continue));
        button.setEnabled(true);
    }

    public DownloadListener(DownloadDialog dialog, TextView button) {
        this.dialog = dialog;
        this.button = button;
    }
}
