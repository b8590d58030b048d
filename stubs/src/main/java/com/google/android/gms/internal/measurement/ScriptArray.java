// Stand-in for an array value of the measurement script engine: values at indices, with holes.
package com.google.android.gms.internal.measurement;

import java.util.Iterator;
import java.util.TreeMap;

public final class ScriptArray implements ScriptValue {
    private final TreeMap<Integer, ScriptValue> values = new TreeMap<>();

    // The indices that hold a value, in order.
    public Iterator<Integer> indices() {
        return values.keySet().iterator();
    }

    public boolean has(int index) {
        return values.containsKey(index);
    }

    public ScriptValue get(int index) {
        return values.get(index);
    }

    public void set(int index, ScriptValue value) {
        values.put(index, value);
    }

    // The length: one past the highest index that holds a value.
    public int length() {
        return values.isEmpty() ? 0 : values.lastKey() + 1;
    }

    @Override
    public Boolean toBoolean() {
        return Boolean.TRUE;
    }
}
