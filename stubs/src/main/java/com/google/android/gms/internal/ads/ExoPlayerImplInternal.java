// Stand-in for ExoPlayer's ExoPlayerImplInternal.deliverMessage (the ads SDK's copy).
package com.google.android.gms.internal.ads;

public final class ExoPlayerImplInternal {
    public static void F(PlayerMessage message) throws ExoPlaybackException {
        // Unlike ExoPlayer, no cancel check and never marks it processed.
        message.deliver();
    }
}
