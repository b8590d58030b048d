// Stand-in for the ads SDK's offline ping buffer: p = its context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class OfflinePingBuffer {
    public final Context p;

    public OfflinePingBuffer(Context context) {
        this.p = context;
    }
}
