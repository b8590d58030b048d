// Stand-in for the ads SDK's parsed HTTP response: status code, headers, body and latency.
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class HttpResponse {
    public int statusCode;
    public Map headers;
    public String body;
    public long latency;
}
