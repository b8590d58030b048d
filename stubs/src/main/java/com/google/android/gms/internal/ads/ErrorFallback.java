// Stand-in for an ads-internal callback interface: onError(error) gives the value to use instead.
package com.google.android.gms.internal.ads;

public interface ErrorFallback {
    Object onError(Object error);
}
