// Stand-in for an offline ping of the ads SDK: a = timestamp, b = query id, c = url, d = event state.
package com.google.android.gms.internal.ads;

public final class OfflinePing {
    public long a;
    public String b;
    public String c;
    public int d;
}
