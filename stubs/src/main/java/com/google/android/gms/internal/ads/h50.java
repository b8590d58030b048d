// Stand-in for an ads-internal web view: it can be destroyed and sent a message with its parameters.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface h50 {
    void destroy();

    void K(String message, Map parameters);
}
