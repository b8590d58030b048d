// Stand-in for the ads SDK's ad click listener.
package client;

public interface ClickCallback {
    void onAdClicked();
}
