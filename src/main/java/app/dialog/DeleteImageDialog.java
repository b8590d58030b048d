/*
 * Builds and shows the dialog that confirms deleting the image open in the share activity, using
 * the same title-less simple layout as the other dialogs here. The positive slot is labelled
 * discard and only closes the window. The neutral slot is labelled delete and goes to
 * DeleteImageClickListener, which removes the file and finishes the activity. Those listeners and
 * DeleteAdCallback read the public dialog and callback fields, so showDialog must run before any
 * of them fire. onDestroy closes the window and clears all three fields.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velnonor.library.advert.view.PosterAdView;
import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;
import com.ixratia.flower.photo.frame.app.R;

import app.photo.DeviceInfo;
import presenter.DialogPresenter;

public final class DeleteImageDialog implements DialogPresenter {
    public Context context;
    public Dialog dialog;
    public DeleteImageCallback callback;

    public void showDialog() {
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_simple_view);
        ((TextView) dialog.findViewById(R.id.labelTitle)).setText(context.getString(R.string.label_delete));
        // INVISIBLE keeps the space of the unused negative button, so the discard and delete
        // buttons keep their layout positions.
        dialog.findViewById(R.id.btnNegativeHolder).setVisibility(View.INVISIBLE);
        ((TextView) dialog.findViewById(R.id.btnPositive)).setText(context.getString(R.string.btn_discard));
        dialog.findViewById(R.id.btnPositive).setOnClickListener(new DismissDeleteClickListener(this));
        ((TextView) dialog.findViewById(R.id.btnNeutral)).setText(context.getString(R.string.btn_delete));
        dialog.findViewById(R.id.btnNeutral).setOnClickListener(new DeleteImageClickListener(this));
        ((TextView) dialog.findViewById(R.id.labelMessage)).setText(context.getString(R.string.delete_image_confirm));
        // When offline, the ad holder is removed at once. When online, DeleteAdCallback removes it
        // when the ad view fires.
        if (!DeviceInfo.isNetworkAvailable(context)) {
            dialog.findViewById(R.id.adFrameLayoutHolder).setVisibility(View.GONE);
        } else {
            ((PosterAdView) dialog.findViewById(R.id.adFrameLayout)).callback = new DeleteAdCallback(this);
        }
        dialog.show();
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
        this.dialog = null;
        context = null;
        callback = null;
    }

    /**
     * Takes the share activity itself as the callback, and DeleteImageClickListener casts the
     * callback back to that type.
     */
    public DeleteImageDialog(Context context, ImageShareActivity callback) {
        this.context = context;
        this.callback = callback;
    }

    public interface DeleteImageCallback {
        void onImageDeleted();
    }
}
