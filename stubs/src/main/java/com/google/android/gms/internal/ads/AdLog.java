// Stand-in for the ads SDK's logger: d logs at debug level, e logs an error with its cause.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdLog {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void e(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
