package fonts;

import app.ads3.AdEventListener;

import o3.j_2;

public final class FontResultAdapter
extends f4.c_2 {
    public final FontRequestState state;

    /**
     * Clears the stored result before notifying, so state.result is already null when onAdFailed
     * runs.
     */
    @Override
    public final void n(j_2 error) {
        FontRequestState state = this.state;
        state.result = null;
        AdEventListener callback = state.callback;
        if (callback != null) {
            callback.onAdFailed(error.a, error.b);
        }
    }

    /**
     * Stores the result before notifying, so the listener can read state.result during the
     * callback.
     */
    @Override
    public final void r(Object object) {
        y3.a_2 ad = (y3.a_2) object;
        FontRequestState state = this.state;
        state.result = ad;
        AdEventListener callback = state.callback;
        if (callback != null) {
            callback.onAdLeftApp();
        }
    }

    public FontResultAdapter(FontRequestState state) {
        this.state = state;
    }
}
