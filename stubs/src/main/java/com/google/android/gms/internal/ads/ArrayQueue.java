// Stand-in for kotlinx.coroutines' ArrayQueue (internal to the library): a ring buffer of 16 slots to start.
package com.google.android.gms.internal.ads;

public class ArrayQueue<T> {
    public Object[] elements = new Object[16];
    public int head;
    public int tail;
}
