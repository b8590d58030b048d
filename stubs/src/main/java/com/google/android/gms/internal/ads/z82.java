// Stand-in for ExoPlayer's ExoPlayerImplInternal.deliverMessage (the ads SDK's copy).
package com.google.android.gms.internal.ads;

public final class z82 {
    public static void F(t92 message) throws x72 {
        message.deliver();
    }
}
