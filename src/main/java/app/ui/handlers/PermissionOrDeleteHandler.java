/*
 * LiveData observer whose reaction depends on the type code fixed at construction. For type 0 the
 * owner is a HomeActivity, and each emission starts a READ_EXTERNAL_STORAGE permission check whose
 * result goes to HomePermissionListener. For any other type the owner is an ImageShareActivity,
 * and each emitted string replaces any open delete confirmation with a new dialog whose delete
 * button runs DeleteImageAction on that string.
 */
package app.ui.handlers;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.activity.BaseActivity;
import app.dialog.DialogButton;
import app.dialog.MessageDialog;
import app.share.DeleteImageAction;

import com.karumi.dexter.Dexter;
import com.drabevik.photoframe.presentation.home.HomeActivity;
import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;
import com.ixratia.flower.photo.frame.app.R;

public final class PermissionOrDeleteHandler implements Observer {
    /**
     * Selects the branch in onChanged, with 0 for the permission check and any other value for the
     * delete confirmation; the owner's class must match the branch, or the cast throws
     * ClassCastException.
     */
    public final int type;
    public final BaseActivity owner;

    public PermissionOrDeleteHandler(BaseActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        BaseActivity owner = this.owner;
        switch (type) {
            case 0:
                {
                    HomeActivity activity = (HomeActivity) owner;
                    String str = (String) obj;
                    Dexter.withActivity(activity).withPermission("android.permission.READ_EXTERNAL_STORAGE")
                            .withListener(new HomePermissionListener(activity)).onSameThread().check();
                    return;
                }
            default:
                {
                    ImageShareActivity activity = (ImageShareActivity) owner;
                    String str = (String) obj;
                    // Dismissing the previous dialog first keeps at most one delete confirmation
                    // on screen when values are emitted again.
                    MessageDialog current = activity.deleteConfirmDialog;
                    if (current != null) {
                        DialogFragment shownDialog = current.dialog;
                        if (shownDialog != null) {
                            shownDialog.dismiss();
                        }
                    }
                    String title = activity.getResources().getString(R.string.label_delete);
                    String message = activity.getResources().getString(R.string.delete_image_confirm);
                    DialogButton deleteButton = new DialogButton(activity.getResources().getString(R.string.btn_delete),
                            new DeleteImageAction(activity, str), 2);
                    DialogButton discardButton = new DialogButton(activity.getResources().getString(R.string.btn_discard), null, 6);
                    MessageDialog newDialog = new MessageDialog(activity, "open_app_settings");
                    newDialog.title = title;
                    newDialog.message = message;
                    newDialog.details = null;
                    newDialog.negativeButton = discardButton;
                    newDialog.positiveButton = deleteButton;
                    // Not cancelable, so the user must close the dialog through the delete or
                    // discard button.
                    newDialog.cancelable = false;
                    // Storing the dialog in its own dialog field lets the next emission find it
                    // through deleteConfirmDialog and dismiss it.
                    newDialog.dialog = newDialog;
                    activity.deleteConfirmDialog = newDialog;
                    newDialog.show();
                    return;
                }
        }
    }
}
