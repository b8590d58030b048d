package app.ads3;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import w.d_2;

/**
 * Fetches the advertising ID in the background and stores it in the AdIdStore, via an async
 * callback and a direct fallback.
 */
public final class AdsInitRunnable implements Runnable {
    public final Context context;
    public final AdIdStore store;

    public AdsInitRunnable(Context mContext, AdIdStore adStore) {
        this.context = mContext;
        this.store = adStore;
    }

    @Override
    public final void run() {
        Context mContext = this.context;
        AdIdStore weakRef = this.store;
        try {
            Context applicationContext = mContext.getApplicationContext();
            ExecutorService executor = f.e_2.a;
            // The async lookup is only started when the package-manager check returns a non-empty
            // result.
            if (!f.h_2.a(applicationContext.getPackageManager()).isEmpty()) {
                d_2 future = f.e_2.a(mContext.getApplicationContext());
                AdIdCallback callback = new AdIdCallback(weakRef);
                r6.a_2 callbackExecutor = r6.a_2.INSTANCE;
                r6.c_2.a_2 listener = new r6.c_2.a_2<>(future, callback);
                // The callback fires later, so the direct lookup below may run first and either
                // path can set appId last.
                future.q.f(listener, callbackExecutor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if the async setup threw; only fills appId when it is still empty, and stores
        // "" rather than null.
        try {
            if (weakRef.appId.length() <= 0) {
                String adId = AdvertisingIdHelper.getInfo(mContext.getApplicationContext()).id;
                if (adId == null) {
                    adId = "";
                }
                weakRef.appId = adId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
