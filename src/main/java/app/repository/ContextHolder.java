package app.repository;

import android.app.Activity;
import android.content.Context;

/**
 * Gives a screen's frame list the context of the activity that shows it.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Activity activity) {
        this.context = activity;
    }
}
