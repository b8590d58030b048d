/*
 * Base ad event callbacks; open, leave-app, close and impression do nothing unless a subclass
 * overrides them.
 */
package app.ads3;

public class AdEventListener {

    public void onAdFailed(int errorCode, String message) {
        throw null;
    }

    public void onAdOpened() {
    }

    public void onAdLeftApp() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }
}
