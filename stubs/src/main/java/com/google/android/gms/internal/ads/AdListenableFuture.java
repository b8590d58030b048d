// Stand-in for an ads-internal listenable future.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public interface AdListenableFuture extends ListenableFuture<Object> {
}
