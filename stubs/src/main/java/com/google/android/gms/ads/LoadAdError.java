// Stand-in for Google Mobile Ads' LoadAdError (the SDK is not rebuilt here): the error a failed ad
// load reports. Every load of these stand-ins answers NO_FILL (code 3) unless a test makes it fill.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
