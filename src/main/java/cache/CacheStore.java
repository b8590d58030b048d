package cache;

/**
 * Local cache of a data source.
 */
public interface CacheStore {
}
