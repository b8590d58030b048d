package app.repository;

import android.app.Activity;
import android.content.Context;

/**
 * Gives a screen's frame list the context of the activity that shows it.
 */
public final class FrameRepository {
    public final Context context;

    public FrameRepository(Activity activity) {
        this.context = activity;
    }
}
