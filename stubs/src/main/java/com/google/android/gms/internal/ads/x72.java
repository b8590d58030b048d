// Stand-in for ExoPlayer's ExoPlaybackException (the ads SDK's copy).
package com.google.android.gms.internal.ads;

public class x72 extends Exception {
    public x72(String message) {
        super(message);
    }
}
