// Stand-in for WorkManager's CommandHandler.createDelayMetIntent, which the library keeps package-private:
// it sits in the library's package and hands the call on.
package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

public final class CommandIntents {
    public static Intent createDelayMetIntent(Context context, String workSpecId) {
        return CommandHandler.createDelayMetIntent(context, workSpecId);
    }
}
