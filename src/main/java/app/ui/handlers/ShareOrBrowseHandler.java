/*
 * Observer whose reaction follows the type code. For type 0 the owner is a HomeActivity, and every
 * emission opens BrowseFrameActivity. For other types the owner is an ImageShareActivity, and the
 * emitted ShareImage's file is shared as a FileProvider content URI in an ACTION_SEND intent. The
 * intent is aimed at the requested app package, with a Facebook Lite fallback for Facebook, and
 * the system chooser is used when no target can be set.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import app.activity.BaseActivity;
import app.photo.NetworkUtils;
import app.share.ShareImage;

import com.drabevik.photoframe.presentation.framelist.BrowseFrameActivity;
import com.drabevik.photoframe.presentation.home.HomeActivity;
import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;
import com.ixratia.flower.photo.frame.app.R;

import java.io.File;

public final class ShareOrBrowseHandler implements Observer {
    public final int type;
    public final BaseActivity owner;

    public ShareOrBrowseHandler(BaseActivity owner, int type) {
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
                    Context context = (HomeActivity) owner;
                    String str = (String) obj;
                    context.startActivity(new Intent(context, BrowseFrameActivity.class));
                    return;
                }
            default:
                {
                    ImageShareActivity activity = (ImageShareActivity) owner;
                    ShareImage shareImage = (ShareImage) obj;
                    String appPackage = shareImage.appPackage;
                    // The authority is the app's package name plus ".provider", and getUriForFile
                    // resolves the file against the provider registered under that authority.
                    String authority = activity.getApplicationContext().getPackageName() + ".provider";
                    File file = new File(shareImage.image);
                    Uri uri = FileProvider.getUriForFile(activity, authority, file);
                    Resources resources = activity.getResources();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType(resources.getString(R.string.image_type));
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    String targetPackage;
                    // For the Facebook package, setPackageByPrefix is tried first; if it returns
                    // false, the target switches to the pkg_fb_lite string resource.
                    if (appPackage.equalsIgnoreCase("com.facebook.katana") && !NetworkUtils.setPackageByPrefix(activity, intent, appPackage)) {
                        targetPackage = resources.getString(R.string.pkg_fb_lite);
                    } else {
                        targetPackage = appPackage;
                    }
                    // An empty target goes straight to the chooser without a toast.
                    if (targetPackage.length() > 0) {
                        // On success the share starts directly with the package pinned. Otherwise
                        // the user sees an app-not-found toast before the chooser, unless the
                        // original request was "all".
                        if (NetworkUtils.setPackageByPrefix(activity, intent, targetPackage)) {
                            intent.setPackage(targetPackage);
                            activity.startActivity(intent);
                            return;
                        }
                        if (!appPackage.equalsIgnoreCase("all")) {
                            Toast.makeText(activity, resources.getString(R.string.app_not_found), Toast.LENGTH_LONG).show();
                        }
                    }
                    // Reached when no target was given or the target could not be set, so the
                    // chooser lets the user pick any app that accepts the image type.
                    activity.startActivity(Intent.createChooser(intent, resources.getString(R.string.share_image_title)));
                    return;
                }
        }
    }
}
