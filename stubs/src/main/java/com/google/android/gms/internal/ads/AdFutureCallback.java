// Stand-in for an ads-internal future callback: g(result) on success, p(error) on failure.
package com.google.android.gms.internal.ads;

public interface AdFutureCallback {
    void g(Object result);

    void p(Throwable error);
}
