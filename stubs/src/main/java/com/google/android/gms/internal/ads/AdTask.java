// Stand-in for an ads-internal task: m() runs it.
package com.google.android.gms.internal.ads;

public interface AdTask {
    void m();
}
