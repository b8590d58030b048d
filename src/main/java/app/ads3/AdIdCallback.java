/*
 * This class receives the result of an asynchronous advertising ID lookup. A non-null result's ID
 * is written into the shared AdIdStore's appId, and failures are ignored.
 */
package app.ads3;

import androidx.ads.identifier.AdvertisingIdInfo;

import com.google.common.util.concurrent.FutureCallback;

public final class AdIdCallback implements FutureCallback<AdvertisingIdInfo> {
    public final AdIdStore store;

    public AdIdCallback(AdIdStore store) {
        this.store = store;
    }

    @Override
    public final void onFailure(Throwable t) {
    }

    @Override
    public final void onSuccess(AdvertisingIdInfo adInfo) {
        // A null result leaves appId unchanged, so the fallback lookup in AdsInitRunnable can
        // still fill it.
        if (adInfo != null) {
            AdIdStore store = this.store;
            String id = adInfo.getId();
            store.appId = id;
        }
    }
}
