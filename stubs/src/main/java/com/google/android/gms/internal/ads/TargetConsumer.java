// Stand-in for an ads-internal callback interface: f(target) acts on a target.
package com.google.android.gms.internal.ads;

public interface TargetConsumer {
    void f(Object target);
}
