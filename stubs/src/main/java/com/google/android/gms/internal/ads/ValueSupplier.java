// Stand-in for an ads-internal callback interface: get() gives its value.
package com.google.android.gms.internal.ads;

public interface ValueSupplier {
    Object get();
}
