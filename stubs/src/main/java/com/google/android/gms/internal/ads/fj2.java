// Stand-in for kotlinx.coroutines' ArrayQueue (internal to the library): a ring buffer of 16 slots to start,
// a = head, b = tail, c = elements.
package com.google.android.gms.internal.ads;

public class fj2<T> {
    public Object[] c = new Object[16];
    public int a;
    public int b;
}
