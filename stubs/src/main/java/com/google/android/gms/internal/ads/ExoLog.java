// Stand-in for ExoPlayer's Log.e (the ads SDK's copy).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ExoLog {
    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
