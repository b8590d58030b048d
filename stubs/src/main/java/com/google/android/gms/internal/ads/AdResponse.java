// Stand-in for the ads SDK's ad response: the parsed HTTP response, its JSON and the ad configuration.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class AdResponse {
    public final HttpResponse response;
    public final JSONObject json;
    public final AdConfiguration adConfig;

    public AdResponse(HttpResponse response, JSONObject json, AdConfiguration adConfig) {
        this.response = response;
        this.json = json;
        this.adConfig = adConfig;
    }
}
