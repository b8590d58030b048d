// Stand-in for a method value of the measurement script engine.
package com.google.android.gms.internal.measurement;

public abstract class h_2 implements n_2, m_2 {
    @Override
    public Boolean g() {
        return Boolean.TRUE;
    }
}
