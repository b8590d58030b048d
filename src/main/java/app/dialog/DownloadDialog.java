/*
 * Shows a dialog that cannot be cancelled while a frame image downloads, then lets the user
 * continue or dismiss. showDialog builds the view with its one button disabled, shows it, and only
 * then starts ImageDownloadTask with a DownloadListener. When the task ends, that listener
 * rewrites the message and the button label and enables the button. DownloadButtonClickListener
 * then closes the dialog and passes the frame, with code 2 or 0, to the callback. The context,
 * dialog and callback fields are shared with both listeners.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velnonor.library.advert.view.PosterAdView;
import com.drabevik.photoframe.model.ImageDownloadTask;
import com.drabevik.photoframe.model.pojo.Frame;
import com.ixratia.flower.photo.frame.app.R;

import app.photo.DeviceInfo;
import presenter.DialogPresenter;

public final class DownloadDialog implements DialogPresenter {
    public Context context;
    public final Frame frame;
    public Dialog dialog;
    public DownloadCallback callback;

    public void showDialog() {
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_simple_view);
        // Back presses and outside taps cannot close the dialog, so the button, once enabled, is
        // the way out.
        dialog.setCancelable(false);

        ((TextView) dialog.findViewById(R.id.labelTitle)).setText(context.getString(R.string.image_download_dialog_title));
        dialog.findViewById(R.id.btnNegativeHolder).setVisibility(View.INVISIBLE);

        TextView button = (TextView) dialog.findViewById(R.id.btnPositive);
        // The button stays disabled until DownloadListener reports. The continue text set here is
        // kept on success and replaced on failure.
        button.setEnabled(false);
        button.setText(context.getString(R.string.label_continue));
        dialog.findViewById(R.id.btnPositive).setOnClickListener(new DownloadButtonClickListener(this, button));

        ((TextView) dialog.findViewById(R.id.labelMessage)).setText(context.getString(R.string.image_download_dialog_message));

        if (!DeviceInfo.isNetworkAvailable(context)) {
            dialog.findViewById(R.id.adFrameLayoutHolder).setVisibility(View.GONE);
        } else {
            ((PosterAdView) dialog.findViewById(R.id.adFrameLayout)).callback = new DownloadAdCallback(this);
        }

        dialog.show();

        // The task gets a Handler bound to the main looper, the thread that owns these views.
        ImageDownloadTask imageDownloadTask = new ImageDownloadTask(new Handler(Looper.getMainLooper()));
        imageDownloadTask.registerListener(new DownloadListener(this, button));
        // The download starts after show, so the listener finds a live dialog. Once onDestroy has
        // nulled the dialog, the listener returns early instead.
        imageDownloadTask.downloadImage(context, frame);
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // After this the listener ignores the download's end, since it would read dialog and
        // context.
        this.dialog = null;
        context = null;
        callback = null;
    }

    /**
     * The frame stays fixed for this dialog's life and is passed back unchanged in
     * onDownloadResult.
     */
    public DownloadDialog(Context context, DownloadCallback callback, Frame frame) {
        this.context = context;
        this.callback = callback;
        this.frame = frame;
    }

    public interface DownloadCallback {
        /**
         * resultCode is 2 after a successful download and 0 otherwise.
         */
        void onDownloadResult(Frame frame, int resultCode);
    }
}
