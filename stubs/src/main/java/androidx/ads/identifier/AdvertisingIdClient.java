// Stand-in for androidx ads-identifier's AdvertisingIdClient (the library is not served): a
// provider is an installed service answering the action below. Binding a provider is not rebuilt,
// so getAdvertisingIdInfo answers with a failed future.
package androidx.ads.identifier;

import android.content.Context;
import android.content.Intent;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class AdvertisingIdClient {
    private static final String GET_AD_ID_ACTION = "androidx.ads.identifier.provider.GET_AD_ID";

    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        return !context.getPackageManager().queryIntentServices(new Intent(GET_AD_ID_ACTION), 0).isEmpty();
    }

    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        return Futures.immediateFailedFuture(new IOException("The Advertising ID provider can't be reached here."));
    }
}
