// Stand-in for an ads-internal holder whose t.d.c registers event listeners.
package com.google.android.gms.internal.ads;

import adclient.AdEventListener;

public class i21 {
    public T t;

    public static class T {
        public D d;
    }

    public static class D {
        public Listeners c;
    }

    public interface Listeners {
        void h(AdEventListener listener);
    }
}
