// Stand-in for a measurement user property value: when it was set, the value, its name and origin.
package measurement;

public final class ConditionalValue {
    public final long timestamp;
    public final Object value;
    public final String name;
    public final String origin;

    public ConditionalValue(long timestamp, Object value, String name, String origin) {
        this.timestamp = timestamp;
        this.value = value;
        this.name = name;
        this.origin = origin;
    }
}
