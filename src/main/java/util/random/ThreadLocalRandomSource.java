/*
 * Supplies a Random from a RandomHolder field on each getImpl call, and fails with the Kotlin null
 * check if the holder yields null.
 */
package util.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends RandomBase {
    public final RandomHolder implStorage = new RandomHolder();

    public ThreadLocalRandomSource() {
    }

    @Override
    public final Random getImpl() {
        Object impl = this.implStorage.get();
        Intrinsics.checkNotNull(impl, "implStorage.get()");
        return (Random) impl;
    }
}
