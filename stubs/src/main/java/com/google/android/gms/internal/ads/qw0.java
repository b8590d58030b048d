// Stand-in for the ads SDK's offline ping buffer: p = its context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class qw0 {
    public final Context p;

    public qw0(Context context) {
        this.p = context;
    }
}
