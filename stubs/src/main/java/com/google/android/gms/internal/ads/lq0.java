// Stand-in for an ads-internal listener; only its type is named.
package com.google.android.gms.internal.ads;

public interface lq0 {
}
