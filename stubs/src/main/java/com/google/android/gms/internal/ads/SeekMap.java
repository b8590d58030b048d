// Stand-in for ExoPlayer's SeekMap (the ads SDK's copy): its duration and whether it seeks.
package com.google.android.gms.internal.ads;

public interface SeekMap {
    long getDurationUs();

    boolean isSeekable();
}
