// Stand-in for the scope of the measurement script engine: evaluate gives a value's result in it.
package script;

import com.google.android.gms.internal.measurement.ScriptValue;

public interface ScriptScope {
    ScriptValue evaluate(ScriptValue value);
}
