// Stand-in for the ads SDK's activity starter.
package util;

import android.content.Context;
import android.content.Intent;

public final class IntentLauncher {
    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
