// Stand-in for the ads SDK's parsed HTTP response: a = status code, b = headers, c = body, d = latency.
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class HttpResponse {
    public int a;
    public Map b;
    public String c;
    public long d;
}
