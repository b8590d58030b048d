/*
 * Builds and shows a title-less dialog from the simple layout that asks the user to open the app
 * settings, with a discard button and a settings button. showDialog must run first, because it
 * creates the Dialog that dismiss, onDestroy, the click listeners and the ad callback later read
 * through the public dialog field. Discard only closes the window. Settings goes through
 * OpenSettingsClickListener, which casts the callback to the editing activity. onDestroy closes
 * the window and clears the dialog, context and callback, so showDialog must not run after it.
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

public final class AppSettingsDialog implements DialogPresenter {

    public Context context;
    public Dialog dialog;
    public AppSettingsCallback callback;

    public void showDialog() {
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_simple_view);
        ((TextView) dialog.findViewById(R.id.labelTitle)).setText(context.getString(R.string.label_app_settings));
        // INVISIBLE hides the unused negative button but keeps its space, so the other two buttons
        // stay where the layout places them.
        dialog.findViewById(R.id.btnNegativeHolder).setVisibility(View.INVISIBLE);
        ((TextView) dialog.findViewById(R.id.btnPositive)).setText(context.getString(R.string.btn_discard));
        dialog.findViewById(R.id.btnPositive).setOnClickListener(new DismissClickListener(this));
        ((TextView) dialog.findViewById(R.id.btnNeutral)).setText(context.getString(R.string.btn_settings));
        dialog.findViewById(R.id.btnNeutral).setOnClickListener(new OpenSettingsClickListener(this));
        ((TextView) dialog.findViewById(R.id.labelMessage)).setText(context.getString(R.string.open_app_settings));
        // When offline, the ad holder is removed at once. When online, the ad view gets a callback
        // that removes the same holder when it fires.
        if (!DeviceInfo.isNetworkAvailable(context)) {
            dialog.findViewById(R.id.adFrameLayoutHolder).setVisibility(View.GONE);
        } else {
            ((PosterAdView) dialog.findViewById(R.id.adFrameLayout)).callback = new SettingsAdCallback(this);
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

    public AppSettingsDialog(Context context, AppSettingsCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public interface AppSettingsCallback {
    }
}
