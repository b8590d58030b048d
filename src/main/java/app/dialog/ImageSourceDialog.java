/*
 * Shows the dialog where the user picks where an image comes from: camera, gallery or discard. All
 * three buttons of the simple layout are used, with camera in the negative slot, gallery in the
 * neutral slot and discard in the positive slot. The camera and gallery listeners close the dialog
 * and start a Dexter permission check on the editing activity, which must be the callback. As in
 * the other dialogs here, showDialog creates the Dialog that dismiss, onDestroy, the listeners and
 * the ad callback all read.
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
import com.ixratia.flower.photo.frame.app.R;

import app.photo.DeviceInfo;
import presenter.DialogPresenter;

public final class ImageSourceDialog implements DialogPresenter {

    public Context context;
    public Dialog dialog;
    public ImageSourceCallback callback;

    public void showDialog() {
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_simple_view);
        ((TextView) dialog.findViewById(R.id.labelTitle)).setText(context.getString(R.string.label_select_image));
        ((TextView) dialog.findViewById(R.id.btnNegative)).setBackgroundResource(R.drawable.bg_dialog_positive_btn);
        ((TextView) dialog.findViewById(R.id.btnNegative)).setTextColor(context.getResources().getColor(R.color.color_btn_positive_text));
        ((TextView) dialog.findViewById(R.id.btnNegative)).setText(context.getString(R.string.btn_camera));
        dialog.findViewById(R.id.btnNegative).setOnClickListener(new CameraClickListener(this));
        ((TextView) dialog.findViewById(R.id.btnNeutral)).setText(context.getString(R.string.btn_gallery));
        dialog.findViewById(R.id.btnNeutral).setOnClickListener(new GalleryClickListener(this));
        ((TextView) dialog.findViewById(R.id.btnPositive)).setBackgroundResource(R.drawable.bg_dialog_negative_btn);
        ((TextView) dialog.findViewById(R.id.btnPositive)).setTextColor(context.getResources().getColor(R.color.color_btn_negative_text));
        ((TextView) dialog.findViewById(R.id.btnPositive)).setText(context.getString(R.string.btn_discard));
        dialog.findViewById(R.id.btnPositive).setOnClickListener(new DismissImageSourceClickListener(this));
        ((TextView) dialog.findViewById(R.id.labelMessage)).setText(context.getString(R.string.label_select_image_message));
        // When offline, the ad holder is removed at once. When online, ImageSourceAdCallback
        // removes it when the ad view fires.
        if (!DeviceInfo.isNetworkAvailable(context)) {
            dialog.findViewById(R.id.adFrameLayoutHolder).setVisibility(View.GONE);
        } else {
            ((PosterAdView) dialog.findViewById(R.id.adFrameLayout)).callback = new ImageSourceAdCallback(this);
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

    public ImageSourceDialog(Context context, ImageSourceCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Declares no methods; CameraClickListener and GalleryClickListener cast the implementer to
     * the editing activity instead.
     */
    public interface ImageSourceCallback {
    }
}
