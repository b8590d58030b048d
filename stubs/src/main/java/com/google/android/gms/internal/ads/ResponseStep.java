// Stand-in for an ads-internal step of a response chain: g_4(input) gives its output, or fails.
package com.google.android.gms.internal.ads;

public interface ResponseStep {
    Object g_4(Object input) throws ResponseStepException;
}
