// Stand-in for the ads SDK's ad configuration an ad response travels with; only its type is named.
package com.google.android.gms.internal.ads;

public class AdConfiguration {
}
