// Stand-in for the failure value of the measurement script engine.
package com.google.android.gms.internal.measurement;

public class f_2 implements n_2 {
    @Override
    public Boolean g() {
        return Boolean.FALSE;
    }
}
