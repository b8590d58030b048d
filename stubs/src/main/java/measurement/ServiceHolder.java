// Stand-in for the measurement service connection: whether it is connecting, and its screen tracker.
package measurement;

public class ServiceHolder {
    public boolean connecting;
    public ScreenTracker tracker;
}
