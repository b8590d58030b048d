// Stand-in for a value of the measurement script engine; toBoolean() is its truth value.
package com.google.android.gms.internal.measurement;

public interface ScriptValue {
    Boolean toBoolean();
}
