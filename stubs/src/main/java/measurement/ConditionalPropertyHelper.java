// Stand-in for the measurement helper that sets conditional user properties.
package measurement;

public abstract class ConditionalPropertyHelper {
    public g5.a3_2 owner;

    public abstract void checkThread();

    public abstract void checkInitialized();
}
