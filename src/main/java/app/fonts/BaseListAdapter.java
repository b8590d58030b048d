package app.fonts;

import android.content.Context;

import app.telravo.PosterAdapter;

/**
 * Both constructors pass straight to the poster adapter; the one-argument form means no ad layout
 * and no ads.
 */
public abstract class BaseListAdapter extends PosterAdapter {
    public BaseListAdapter(Context context) {
        // Same as calling the three-argument form with null and false.
        super(context, null, false);
    }

    public BaseListAdapter(Context context, String layoutName, boolean adsEnabled) {
        super(context, layoutName, adsEnabled);
    }
}
