// Stand-in for the ads SDK's target of a launched intent; only its type is named.
package overlay;

public interface LaunchTarget {
}
