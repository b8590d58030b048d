/*
 * Handles Dexter's three callbacks for HomeActivity. A rationale request resumes the permission
 * request at once. A permanent denial builds a MessageDialog with a settings button and a discard
 * button and stores it in the activity's exitDialog. Whatever that field held before is dismissed
 * first.
 */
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
        // A denial that is not permanent does nothing here.
        if (permissionDeniedResponse.isPermanentlyDenied()) {
            HomeActivity homeActivity = this.activity;
            String title = homeActivity.getResources().getString(R.string.label_app_settings);
            String message = homeActivity.getResources().getString(R.string.open_app_settings);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.open_app_settings)");
            // The settings button gets an OpenAppSettingsListener bound to this activity. The
            // discard button's listener is null.
            DialogButton settingsButton = new DialogButton(homeActivity.getResources().getString(R.string.btn_settings), new OpenAppSettingsListener(homeActivity), 2);
            DialogButton discardButton = new DialogButton(homeActivity.getResources().getString(R.string.btn_discard), null, 6);
            // Whatever dialog the previous MessageDialog in exitDialog still shows is closed first,
            // so two dialogs never stack.
            MessageDialog shownDialog = homeActivity.exitDialog;
            if (shownDialog != null) {
                DialogFragment currentDialog = shownDialog.dialog;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
            }
            MessageDialog newDialog = new MessageDialog(homeActivity, "open_app_settings");
            newDialog.title = title;
            newDialog.message = message;
            newDialog.details = null;
            newDialog.negativeButton = discardButton;
            newDialog.positiveButton = settingsButton;
            newDialog.cancelable = false;
            // The dialog records itself in its own dialog field, which the dismissal step reads on
            // a later permanent denial.
            newDialog.dialog = newDialog;
            // The dialog is stored before show so that the next call can find it and dismiss it.
            homeActivity.exitDialog = newDialog;
            newDialog.show();
        }
    }

    public HomePermissionListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        Intrinsics.checkNotNullParameter(token, "token");
        // No rationale is shown; the token resumes the request straight away.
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
