// Stand-in for a measurement flag holder; only its type is named.
package com.google.android.gms.internal.measurement;

public final class w8_2 {
}
