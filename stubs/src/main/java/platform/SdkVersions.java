// Stand-in for Play services' PlatformVersion: whether the platform is Lollipop (API 21) or newer.
package platform;

import android.os.Build;

public final class SdkVersions {
    public static boolean isNewPlatform() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
