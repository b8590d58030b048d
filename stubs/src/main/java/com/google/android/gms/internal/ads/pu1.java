// Stand-in for a Tink proto-serialization registration (rr1.a, ht1.a, zs1.a); only its type is named.
package com.google.android.gms.internal.ads;

public final class pu1 {
}
