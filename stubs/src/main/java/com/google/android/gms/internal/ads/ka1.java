// Stand-in for an ads-internal holder whose t.d registers event listeners.
package com.google.android.gms.internal.ads;

import adclient.AdEventListener;

public class ka1 {
    public T t;

    public static class T {
        public Listeners d;
    }

    public interface Listeners {
        void h(AdEventListener listener);
    }
}
