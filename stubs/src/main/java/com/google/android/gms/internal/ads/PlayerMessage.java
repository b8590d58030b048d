// Stand-in for ExoPlayer's PlayerMessage (the ads SDK's copy): handing it to its target.
package com.google.android.gms.internal.ads;

public abstract class PlayerMessage {
    public abstract void deliver() throws ExoPlaybackException;
}
