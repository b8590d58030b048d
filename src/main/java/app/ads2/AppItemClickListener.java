/*
 * Handles a tap on one entry of the promo grid that PromoManager builds. It logs the click to
 * Firebase Analytics. When a network is available it opens the entry's URL with a referrer
 * appended; otherwise it shows DialogHelper's no-internet dialog. The entry is looked up by
 * position in the manager's apps list at tap time, so that list must match what the grid adapter
 * shows.
 */
package app.ads2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.MessageDigest;

public final class AppItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Read at click time rather than copied, so the current apps list decides which entry a
     * position maps to.
     */
    public final PromoManager promoManager;
    public final Context context;

    public AppItemClickListener(final PromoManager promoManager, final Context context) {
        this.promoManager = promoManager;
        this.context = context;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final PromoManager manager = this.promoManager;
        // A position at or past the end of the list is ignored and logs nothing.
        if (manager.apps.size() > position) {
            final PromoItem appEntry = manager.apps.get(position);
            final Bundle bundle = new Bundle();
            bundle.putString("user_clicked_for", appEntry.url);
            final Context context = this.context;
            if (CrossPromoUtils.isNetworkAvailable(context)) {
                // Analytics failures are swallowed so that they never stop the link from opening.
                try {
                    bundle.putString("user_clicked_status", "has_internet");
                    FirebaseAnalytics.getInstance(context).logEvent("user_clicked_record", bundle);
                }
                catch (Exception ex) {}
                String referrer;
                try {
                    final String packageName = context.getApplicationContext().getPackageName();
                    final MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    digest.update(packageName.getBytes());
                    // The referrer carries the SHA-256 of this app's package name rather than the
                    // name itself. Base64.NO_WRAP keeps the value on a single
                    // line inside the URL.
                    referrer = "s2a:" + Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
                }
                catch (Exception ex2) {
                    // If hashing fails, the bare prefix is sent with no hash after it.
                    referrer = "s2a";
                }
                // The parameter is joined with '&', so it only extends a URL that already has a
                // query string. %3D is the encoded '=' of utm_source. A SHA-256 digest is 32
                // bytes, which Base64 turns into 44 characters.
                final Uri data = Uri.parse(appEntry.url + "&referrer=utm_source%3D" + referrer);
                final Intent intent = new Intent("android.intent.action.VIEW", data);
                // NEW_TASK is
                // required when the context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Clicks on this path open the entry's URL in whatever app handles it.
                context.startActivity(intent);
            }
            else {
                try {
                    bundle.putString("user_clicked_status", "no_internet");
                    FirebaseAnalytics.getInstance(context).logEvent("user_clicked_record", bundle);
                }
                catch (Exception ex3) {}
                // The dialog needs a context to build its views, so nothing is shown without one.
                if (context != null) {
                    DialogHelper.showNoInternetDialog(context, appEntry);
                }
            }
        }
    }
}
