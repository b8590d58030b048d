// Stand-in for Google Mobile Ads' MobileAds (the SDK is not rebuilt here): initialize answers its
// listener on the main thread, with no ad network adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            post(() -> listener.onInitializationComplete(new InitializationStatus() {
            }));
        }
    }

    /** The SDK answers its callbacks on the main thread, after the call that asked. */
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
