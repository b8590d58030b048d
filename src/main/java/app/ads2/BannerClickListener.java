/*
 * Handles a tap on the single-app banner that PromoManager builds. It works like the grid item
 * listener, but for the one PromoItem bound at construction. Online, it logs "has_internet" and
 * opens the item's URL with a hashed package-name referrer. Offline, it logs "no_internet" and
 * shows DialogHelper's no-internet dialog.
 */
package app.ads2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.MessageDigest;

public final class BannerClickListener implements View.OnClickListener
{
    /**
     * Fixed at construction. PromoManager shares one instance across the install button, icon and
     * name views, so all three open this item.
     */
    public final PromoItem app;
    public final Context context;

    public BannerClickListener(final PromoItem app, final Context context) {
        this.app = app;
        this.context = context;
    }

    @Override
    public final void onClick(final View view) {
        final Bundle bundle = new Bundle();
        bundle.putString("user_clicked_for", this.app.url);
        final Context context = this.context;
        if (CrossPromoUtils.isNetworkAvailable(context)) {
            try {
                bundle.putString("user_clicked_status", "has_internet");
                // Analytics errors are ignored so that the click still proceeds.
                FirebaseAnalytics.getInstance(context).logEvent("user_clicked_record", bundle);
            }
            catch (Exception ex) {}
            String referrer;
            try {
                final String packageName = context.getApplicationContext().getPackageName();
                final MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(packageName.getBytes());
                // The referrer is the prefix plus a 44-character, single-line Base64 of the
                // 32-byte SHA-256 of the package name.
                referrer = "s2a:" + Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
            }
            catch (Exception ex2) {
                // Falls back to the prefix alone if the digest cannot be computed.
                referrer = "s2a";
            }
            final Uri data = Uri.parse(this.app.url + "&referrer=utm_source%3D" + referrer);
            final Intent intent = new Intent("android.intent.action.VIEW", data);
            // NEW_TASK lets a non-Activity context start the viewer, and CLEAR_TASK clears any
            // existing task of the target before it opens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        else {
            try {
                bundle.putString("user_clicked_status", "no_internet");
                FirebaseAnalytics.getInstance(context).logEvent("user_clicked_record", bundle);
            }
            catch (Exception ex3) {}
            // Without a context no dialog can be built, so this path then only logs.
            if (context != null) {
                DialogHelper.showNoInternetDialog(context, this.app);
            }
        }
    }
}
