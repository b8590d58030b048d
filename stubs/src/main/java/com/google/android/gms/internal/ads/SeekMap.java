// Stand-in for ExoPlayer's SeekMap (the ads SDK's copy): d = duration, e = whether it seeks.
package com.google.android.gms.internal.ads;

public interface SeekMap {
    long d();

    boolean e();
}
