/*
 * Observer that, for type 0, opens a store publisher search for the store_name resource from a
 * HomeActivity owner. For other types it shows a long toast on an ImageShareActivity owner
 * reporting whether an image was saved.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.activity.BaseActivity;

import com.drabevik.photoframe.presentation.home.HomeActivity;
import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;
import com.ixratia.flower.photo.frame.app.R;

public final class StoreOrToastHandler implements Observer {
    public final int type;
    public final BaseActivity owner;

    public StoreOrToastHandler(BaseActivity owner, int type) {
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
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:" + activity.getResources().getString(R.string.store_name))));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/developer?id=" + activity.getResources().getString(R.string.store_name))));
                    }
                    return;
                }
            default:
                {
                    BaseActivity activity = (ImageShareActivity) owner;
                    Boolean saved = (Boolean) obj;
                    // The emitted Boolean picks the message, with true giving image_saved_to and
                    // false giving error_image_not_saved; a null value throws NullPointerException
                    // when it is unboxed.
                    Toast.makeText(activity, activity.getResources().getString(saved.booleanValue() ? R.string.image_saved_to : R.string.error_image_not_saved), Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
