// Stand-in for the ads SDK's ad response: the parsed HTTP response, its JSON and the ad configuration.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class av0 {
    public final jv0 response;
    public final JSONObject json;
    public final tx adConfig;

    public av0(jv0 response, JSONObject json, tx adConfig) {
        this.response = response;
        this.json = json;
        this.adConfig = adConfig;
    }
}
