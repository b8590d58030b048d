// Stand-in for an ads-internal provider of a fallback value.
package fallback;

public interface FallbackProvider {
    Object defaultValue();
}
