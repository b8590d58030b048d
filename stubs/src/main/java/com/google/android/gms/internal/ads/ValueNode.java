// Stand-in for an ads-internal node whose value() gives its value.
package com.google.android.gms.internal.ads;

public abstract class ValueNode {
    public abstract Object value();
}
