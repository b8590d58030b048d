package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.dialog.DialogCallback;

import com.drabevik.photoframe.presentation.home.HomeActivity;

/**
 * Dialog action that opens this app's page in the system settings, where a permission denied for
 * good can be allowed.
 */
public final class OpenAppSettingsListener implements DialogCallback {
    public final HomeActivity activity;

    public OpenAppSettingsListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onAction() {
        this.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", this.activity.getPackageName(), null)));
    }
}
