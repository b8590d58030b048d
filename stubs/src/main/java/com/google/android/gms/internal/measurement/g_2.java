// Stand-in for a number value of the measurement script engine.
package com.google.android.gms.internal.measurement;

public final class g_2 implements n_2 {
    public final Double value;

    public g_2(Double value) {
        this.value = value;
    }

    @Override
    public Boolean g() {
        return value != 0.0 && !value.isNaN();
    }
}
