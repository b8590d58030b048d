// Stand-in for an ads-internal renderer: u(view, state) with the state its j gives.
package com.google.android.gms.internal.ads;

import android.view.View;

public abstract class AdRenderer {
    public State j;

    public abstract void u(View view, Object state);

    public interface State {
        Object P();
    }
}
