// Stand-in for an ads-internal future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public interface AdFuture extends Future<Object> {
}
