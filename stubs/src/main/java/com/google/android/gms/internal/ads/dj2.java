// Stand-in for an ExoPlayer event dispatcher (the ads SDK's copy): b is its listener.
package com.google.android.gms.internal.ads;

public class dj2 {
    public Object b;
}
