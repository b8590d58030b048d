/*
 * Looks up the device advertising ID on whichever thread runs it and stores the ID in
 * AdIdStore.appId. It first starts the asynchronous androidx lookup, whose callback runs on the
 * thread that completes the future because of directExecutor. It then falls back to
 * AdvertisingIdClient.fetchAdvertisingId if appId is still empty. Each stage catches and prints
 * its own exceptions, so a failure in the first stage doesn't skip the second.
 */
package app.ads3;

import android.content.Context;

import androidx.ads.identifier.AdvertisingIdInfo;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class AdsInitRunnable implements Runnable {
    public final Context context;
    public final AdIdStore store;

    public AdsInitRunnable(Context context, AdIdStore store) {
        this.context = context;
        this.store = store;
    }

    @Override
    public final void run() {
        Context context = this.context;
        AdIdStore store = this.store;
        try {
            Context applicationContext = context.getApplicationContext();
            // The async lookup is only started when the package manager lists a provider.
            if (androidx.ads.identifier.AdvertisingIdClient.isAdvertisingIdProviderAvailable(applicationContext)) {
                ListenableFuture<AdvertisingIdInfo> future = androidx.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
                AdIdCallback callback = new AdIdCallback(store);
                Futures.addCallback(future, callback, MoreExecutors.directExecutor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The async callback may not have run yet, so an empty appId here doesn't mean the
            // first lookup failed; both stages can then write appId, and the later write wins.
            if (store.appId.length() <= 0) {
                String adId = AdvertisingIdClient.fetchAdvertisingId(context.getApplicationContext()).getId();
                // A null ID is stored as an empty string so later length checks on appId don't
                // throw.
                if (adId == null) {
                    adId = "";
                }
                store.appId = adId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
