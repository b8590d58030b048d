package util.random;

import java.util.Random;

/**
 * A RandomSource that draws from the java.util.Random getImpl gives.
 */
public abstract class RandomBase extends RandomSource {

    public abstract Random getImpl();

    @Override
    public int nextInt() {
        // Calls getImpl on every draw instead of keeping one instance.
        return getImpl().nextInt();
    }
}
