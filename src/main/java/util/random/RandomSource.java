/*
 * An abstract int source whose Default instance forwards each nextInt call to a platform-chosen
 * implementation created once when the class loads.
 */
package util.random;

import java.io.Serializable;

import platform.PlatformSupport;

public abstract class RandomSource {

    public static final Default defaultSource = new Default();
    public static final RandomSource activeSource = PlatformSupport.instance.defaultRandom();

    public abstract int nextInt();

    public static final class Default extends RandomSource implements Serializable {

        @Override
        public final int nextInt() {
            // activeSource is read at call time, so field initialization order does not matter
            // here.
            return RandomSource.activeSource.nextInt();
        }
    }
}
