// Stand-in for a measurement screen: its id, name and class.
package measurement;

public class ScreenEvent {
    public long screenId;
    public String screenName;
    public String screenClass;
}
