// Stand-in for an ads-internal callback interface: a() runs it.
package com.google.android.gms.internal.ads;

public interface j20 {
    void a();
}
