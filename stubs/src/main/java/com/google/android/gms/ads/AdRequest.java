// Stand-in for Google Mobile Ads' AdRequest (the SDK is not rebuilt here): a request built with
// AdRequest.Builder, and the NO_FILL error code the stand-ins answer with.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
