package fonts;

import android.content.Context;

import app.ads3.AdEventListener;

/**
 * Holds a request's inputs and listener. FontResultAdapter sets result on success and clears it on
 * failure.
 */
public final class FontRequestState {
    public final AdEventListener callback;
    public final Context context;
    public final String query;
    public y3.a_2 result;

    public FontRequestState(Context context, String query, AdEventListener adEventListener) {
        this.context = context;
        this.query = query;
        this.callback = adEventListener;
    }
}
