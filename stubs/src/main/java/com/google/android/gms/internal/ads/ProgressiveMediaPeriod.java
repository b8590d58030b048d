// Stand-in for ExoPlayer's ProgressiveMediaPeriod (the ads SDK's copy), as far as setting its seek map goes.
package com.google.android.gms.internal.ads;

public abstract class ProgressiveMediaPeriod {
    public Object C;
    public boolean G;
    public SeekMap J;
    public long K;
    public boolean L;
    public int M;
    public boolean Q;
    public Listener t;

    public interface Listener {
        void f(long durationUs, boolean isSeekable, boolean isLive);
    }

    public abstract void n();
}
