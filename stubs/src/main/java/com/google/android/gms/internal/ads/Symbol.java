// Stand-in for the ads SDK's copy of kotlinx.coroutines' Symbol: a named marker value.
package com.google.android.gms.internal.ads;

public final class Symbol {
    public final String name;
    public final int kind;

    public Symbol(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
