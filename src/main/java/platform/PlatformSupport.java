/*
 * Holds one shared instance whose defaultRandom builds a new ThreadLocalRandomSource on every
 * call.
 */
package platform;

import util.random.RandomSource;
import util.random.ThreadLocalRandomSource;

/**
 * Picks the platform's default random source.
 */
public class PlatformSupport {
    public static final PlatformSupport instance = new PlatformSupport();

    public RandomSource defaultRandom() {
        return new ThreadLocalRandomSource();
    }
}
