// Stand-in for the ads SDK's utilities: the offline ping scheduler lives in the ads service, which is not
// here, so there is none.
package adsutil;

import android.content.Context;

public class AdUtil {
    public static OfflinePingScheduler getOfflinePingScheduler(Context context) {
        return null;
    }
}
