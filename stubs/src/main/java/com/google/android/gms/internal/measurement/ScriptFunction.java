// Stand-in for a function of the measurement script engine: apply(scope, arguments) gives its result.
package com.google.android.gms.internal.measurement;

import java.util.List;

import script.ScriptScope;

public interface ScriptFunction {
    ScriptValue apply(ScriptScope scope, List<ScriptValue> arguments);
}
