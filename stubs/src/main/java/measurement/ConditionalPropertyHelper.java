// Stand-in for the measurement helper that sets conditional user properties.
package measurement;

public abstract class ConditionalPropertyHelper {
    public g5.MeasurementCore owner;

    public abstract void checkThread();

    public abstract void checkInitialized();
}
