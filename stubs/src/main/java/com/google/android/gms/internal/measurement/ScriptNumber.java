// Stand-in for a number value of the measurement script engine.
package com.google.android.gms.internal.measurement;

public final class ScriptNumber implements ScriptValue {
    public final Double value;

    public ScriptNumber(Double value) {
        this.value = value;
    }

    @Override
    public Boolean toBoolean() {
        return value != 0.0 && !value.isNaN();
    }
}
