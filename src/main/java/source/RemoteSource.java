package source;

/**
 * Remote side of a data source.
 */
public interface RemoteSource {
}
