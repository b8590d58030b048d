// Stand-in for the failure value of the measurement script engine.
package com.google.android.gms.internal.measurement;

public class ScriptFailure implements ScriptValue {
    @Override
    public Boolean toBoolean() {
        return Boolean.FALSE;
    }
}
