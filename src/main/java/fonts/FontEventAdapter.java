package fonts;

import app.ads3.AdEventListener;

/**
 * Forwards open, close and impression callbacks to the state's listener. Nothing is forwarded
 * while the listener is null.
 */
public final class FontEventAdapter
extends android.support.v4.media.a_2 {
    public final FontRequestState state;

    public FontEventAdapter(FontRequestState state) {
        this.state = state;
    }

    @Override
    public final void k() {
        AdEventListener adEventListener = this.state.callback;
        if (adEventListener != null) {
            adEventListener.onAdOpened();
        }
    }

    @Override
    public final void m() {
        AdEventListener adEventListener = this.state.callback;
        if (adEventListener != null) {
            adEventListener.onAdClosed();
        }
    }

    /**
     * Errors arriving here are not passed on to the listener.
     */
    @Override
    public final void o(o3.a_2 adError) {
    }

    @Override
    public final void p() {
        AdEventListener adEventListener = this.state.callback;
        if (adEventListener != null) {
            adEventListener.onAdImpression();
        }
    }

    @Override
    public final void s() {
    }
}
