package app.ui.handlers;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.drabevik.photoframe.presentation.home.HomeActivity;
import com.drabevik.photoframe.controller.activity.MyWorksActivity;
import com.ixratia.flower.photo.frame.app.R;

import app.dialog.DialogButton;
import app.dialog.MessageDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dexter callback for one permission request made from HomeActivity. A grant opens MyWorksActivity,
 * and a permanent denial offers the app settings.
 */
public final class HomePermissionListener implements PermissionListener {
    public final HomeActivity activity;

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        Intrinsics.checkNotNullParameter(permissionDeniedResponse, "response");
        // Only a permanent denial shows a dialog. An ordinary denial is ignored here.
        if (permissionDeniedResponse.isPermanentlyDenied()) {
            HomeActivity homeActivity = this.activity;
            String string = homeActivity.getResources().getString(R.string.label_app_settings);
            String string2 = homeActivity.getResources().getString(R.string.open_app_settings);
            Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.open_app_settings)");
            DialogButton dialogButton = new DialogButton(homeActivity.getResources().getString(R.string.btn_settings), new OpenAppSettingsListener(homeActivity), 2);
            // The discard button has no listener.
            DialogButton dialogButton2 = new DialogButton(homeActivity.getResources().getString(R.string.btn_discard), null, 6);
            // Whatever dialog the previous MessageDialog in exitDialog still shows is closed first,
            // so two dialogs never stack.
            MessageDialog infoDialog = homeActivity.exitDialog;
            if (infoDialog != null) {
                DialogFragment currentDialog = infoDialog.dialog;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
            }
            MessageDialog infoDialog2 = new MessageDialog(homeActivity, "open_app_settings");
            infoDialog2.title = string;
            infoDialog2.message = string2;
            infoDialog2.details = null;
            infoDialog2.negativeButton = dialogButton2;
            infoDialog2.positiveButton = dialogButton;
            // Not cancelable, so the user has to pick settings or discard to leave it.
            infoDialog2.cancelable = false;
            infoDialog2.dialog = infoDialog2;
            // Kept in exitDialog so the next permanent denial can close it before showing its own.
            homeActivity.exitDialog = infoDialog2;
            infoDialog2.show();
        }
    }

    public HomePermissionListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        Intrinsics.checkNotNullParameter(token, "token");
        // No rationale UI is shown. The request goes straight on.
        token.continuePermissionRequest();
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        Intrinsics.checkNotNullParameter(permissionGrantedResponse, "response");
        HomeActivity homeActivity = this.activity;
        // Runs on every grant, so each granted request opens a new MyWorksActivity.
        homeActivity.startActivity(new Intent(homeActivity, MyWorksActivity.class));
    }
}
