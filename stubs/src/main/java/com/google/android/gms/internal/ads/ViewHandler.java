// Stand-in for an ads-internal view handler.
package com.google.android.gms.internal.ads;

import android.view.View;

public interface ViewHandler {
    void a(View view);
}
