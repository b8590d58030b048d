/*
 * Holds ad identifiers read from the app's string resources and the device advertising ID, and
 * starts ad SDK setup. initialize looks each resource up by name, so a missing resource throws, is
 * swallowed, and leaves the field at its empty default. It then initializes MobileAds with a
 * listener that ignores the status, and starts a background thread running AdsInitRunnable, which
 * fills appId later.
 */
package app.ads3;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public final class AdIdStore {

    public static volatile AdIdStore instance;

    /**
     * Stays empty unless the "admob_app_open_id" resource exists; callers can check its length to
     * see whether a value arrived.
     */
    public String appOpenId = "";
    /**
     * Written from the background lookup thread, so it may still be empty right after initialize
     * returns.
     */
    public String appId = "";

    public static AdIdStore getInstance() {
        if (instance == null) {
            synchronized (AdIdStore.class) {
                instance = new AdIdStore();
            }
        }
        return instance;
    }

    public final void initialize(Context context) {
        String value;
        try {
            value = context.getApplicationContext().
                    getString(context.getApplicationContext().getResources().getIdentifier
                            ("admob_app_id", "string",
                                    context.getApplicationContext().getPackageName()));
        } catch (Exception ignored) {
        }
        InitializationListener initializationListener = new InitializationListener();
        MobileAds.initialize(context, initializationListener);
        try {

            value = context.getApplicationContext().getString(context.getApplicationContext()
                    .getResources().getIdentifier("admob_app_open_id",
                            "string", context.getApplicationContext().getPackageName()));
            this.appOpenId = value;
        } catch (Exception ignored) {
        }
        try {
            // The advertising ID work runs on its own thread, and a failure to start that thread
            // is swallowed, leaving appId empty.
            new Thread(new AdsInitRunnable(context, this)).start();
        } catch (Exception ignored) {
        }
    }
}
