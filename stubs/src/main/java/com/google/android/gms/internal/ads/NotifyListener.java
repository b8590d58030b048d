// Stand-in for an ads-internal listener that v() notifies.
package com.google.android.gms.internal.ads;

public interface NotifyListener {
    void v();
}
