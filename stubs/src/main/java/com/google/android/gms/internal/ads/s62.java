// Stand-in for an ads-internal list item; only its type is named.
package com.google.android.gms.internal.ads;

public class s62 {
}
