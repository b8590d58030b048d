// Stand-in for the scope of the measurement script engine: evaluate gives a value's result in it.
package script;

import com.google.android.gms.internal.measurement.n_2;

public interface ScriptScope {
    n_2 evaluate(n_2 value);
}
