// Stand-in for an ads-internal callback interface: g(result) acts on a result.
package com.google.android.gms.internal.ads;

public interface ResultConsumer {
    void g(Object result);
}
