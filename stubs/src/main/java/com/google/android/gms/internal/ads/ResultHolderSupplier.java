// Stand-in for an ads-internal supplier of a result holder.
package com.google.android.gms.internal.ads;

import client.ResultHolder;

public interface ResultHolderSupplier {
    ResultHolder a();
}
