// Stand-in for an ads-internal R8 lambda class used as a future callback; the kind picks its role, which is not
// known here: it takes the outcome and does nothing with it.
package com.google.android.gms.internal.ads;

public final class b1_2 implements AdFutureCallback {
    public final Object value;
    public final int kind;

    public b1_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void g(Object result) {
    }

    @Override
    public void p(Throwable error) {
    }
}
