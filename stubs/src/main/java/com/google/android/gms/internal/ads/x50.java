// Stand-in for an ads-internal holder of a web view (p).
package com.google.android.gms.internal.ads;

public class x50 {
    public h50 p;
}
