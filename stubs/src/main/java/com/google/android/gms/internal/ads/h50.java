// Stand-in for an ads-internal web view that can be destroyed.
package com.google.android.gms.internal.ads;

public interface h50 {
    void destroy();
}
