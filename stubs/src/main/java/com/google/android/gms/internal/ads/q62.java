// Stand-in for an ads-internal pair of lists (a buffer and its items).
package com.google.android.gms.internal.ads;

import java.util.List;

public final class q62 {
    public final List buffer;
    public final List items;

    public q62(List buffer, List items) {
        this.buffer = buffer;
        this.items = items;
    }
}
