// Stand-in for an ads-internal listener that v() notifies.
package com.google.android.gms.internal.ads;

public interface wi0 {
    void v();
}
