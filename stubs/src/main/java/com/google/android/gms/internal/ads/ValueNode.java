// Stand-in for an ads-internal node whose d() gives its value.
package com.google.android.gms.internal.ads;

public abstract class ValueNode {
    public abstract Object d();
}
