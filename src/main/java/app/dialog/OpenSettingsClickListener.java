/*
 * Handles the settings button of AppSettingsDialog. It closes the dialog and, if a callback is
 * set, opens the system details screen for the app's package through the editing activity.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.drabevik.photoframe.controller.activity.FrameEditingActivity;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final AppSettingsDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AppSettingsDialog.AppSettingsCallback callback = dialog.callback;
        if (callback != null) {
            // The callback must be the editing activity, because any other AppSettingsCallback
            // makes this cast throw.
            FrameEditingActivity host = (FrameEditingActivity) callback;
            // Opens this app's system settings page.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package name is a fixed string, so it must match the installed application id
            // for the right settings page to open.
            intent.setData(Uri.fromParts("package", "com.ixratia.flower.photo.frame.app", null));
            host.startActivity(intent);
        }
    }

    public OpenSettingsClickListener(AppSettingsDialog dialog) {
        this.dialog = dialog;
    }
}
