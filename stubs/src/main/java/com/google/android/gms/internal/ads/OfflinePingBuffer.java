// Stand-in for the ads SDK's offline ping buffer and its context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class OfflinePingBuffer {
    public final Context context;

    public OfflinePingBuffer(Context context) {
        this.context = context;
    }
}
