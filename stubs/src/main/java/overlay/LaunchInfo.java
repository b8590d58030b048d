// Stand-in for the ads SDK's launcher intent info: whether to launch from the activity, and its target.
package overlay;

public class LaunchInfo {
    public boolean useActivityContext;
    public LaunchTarget target;
}
