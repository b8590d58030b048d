package navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Makes the intents that start the app's screens; the screen's arguments travel as the "bundle" extra.
 */
public final class IntentFactory {
    private final Context context;

    public IntentFactory(Context context) {
        this.context = context;
    }

    /**
     * The target screen reads its arguments back with getBundleExtra("bundle"); a null bundle
     * reads back as null.
     */
    public Intent newIntent(Bundle bundle, Class<?> screen) {
        return new Intent(context, screen).putExtra("bundle", bundle);
    }
}
