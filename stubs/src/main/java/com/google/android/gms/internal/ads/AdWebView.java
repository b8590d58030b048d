// Stand-in for an ads-internal web view: it can be destroyed, sent a message with its parameters, and f() gives the
// activity it is shown in.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import java.util.Map;

public interface AdWebView {
    void destroy();

    void K(String message, Map parameters);

    Activity f();
}
