// Stand-in for the measurement service client that current screens are sent through.
package measurement;

public abstract class ScreenTracker {
    public g5.MeasurementCore host;
    public ScreenService service;

    public abstract boolean isConnected();

    public abstract void checkState();

    public abstract void markActive();

    public abstract void runPending();
}
