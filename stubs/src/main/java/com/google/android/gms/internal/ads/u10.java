// Stand-in for the ads SDK's logger: d logs at debug level.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class u10 {
    public static void d(String message) {
        Log.d("Ads", message);
    }
}
