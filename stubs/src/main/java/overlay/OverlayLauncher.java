// Stand-in for the ads SDK's intent launcher of an ad overlay. The ads SDK is not here: it launches nothing and
// answers false.
package overlay;

import android.content.Context;

public final class OverlayLauncher {
    public static boolean launch(Context context, LaunchInfo launchInfo, Object listener, LaunchTarget target) {
        return false;
    }
}
