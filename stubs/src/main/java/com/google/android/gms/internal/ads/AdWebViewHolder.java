// Stand-in for an ads-internal holder of a web view (p).
package com.google.android.gms.internal.ads;

public class AdWebViewHolder {
    public AdWebView p;
}
