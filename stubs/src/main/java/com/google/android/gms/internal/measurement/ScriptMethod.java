// Stand-in for a method value of the measurement script engine.
package com.google.android.gms.internal.measurement;

public abstract class ScriptMethod implements ScriptValue, ScriptFunction {
    @Override
    public Boolean toBoolean() {
        return Boolean.TRUE;
    }
}
