// Stand-in for a provider interface: value() gives the provided value.
package providers;

public interface ValueProvider {
    Object value();
}
