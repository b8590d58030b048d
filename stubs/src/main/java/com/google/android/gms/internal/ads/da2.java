// Stand-in for an ads-internal result type; only its type is named.
package com.google.android.gms.internal.ads;

public class da2 {
}
