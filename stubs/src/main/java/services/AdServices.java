// Stand-in for the ads SDK's service registry: instance holds the overlay launcher and the activity starter.
package services;

import overlay.OverlayLauncher;

import util.IntentLauncher;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final OverlayLauncher overlayLauncher = new OverlayLauncher();
    public final IntentLauncher intentLauncher = new IntentLauncher();
}
