package app.fonts;

import android.content.Context;

import app.telravo.PosterAdapter;

/**
 * Both constructors pass straight to the poster adapter; the one-argument form means no font and
 * no poster.
 */
public abstract class BaseFontView extends PosterAdapter {
    public BaseFontView(Context context) {
        super(context, null, false);
    }

    public BaseFontView(Context context, String font, boolean poster) {
        super(context, font, poster);
    }
}
