// Stand-in for an ads-internal callback interface: g(result) on success, p(error) on failure.
package com.google.android.gms.internal.ads;

public interface mh0 {
    void g(Object result);

    void p(Throwable error);
}
