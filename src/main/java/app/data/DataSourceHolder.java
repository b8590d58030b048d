/*
 * Holds a remote source, a mapper built from that same source, and a cache store.
 */
package app.data;

import cache.CacheStore;
import mapper.SourceMapper;
import source.RemoteSource;

public final class DataSourceHolder {

    /**
     * The constructor does not set this field, so it stays null until assigned.
     */
    public CacheStore cacheStore;

    public final RemoteSource remoteSource;

    public final SourceMapper sourceMapper;

    public interface Callback {
    }

    public DataSourceHolder(RemoteSource remoteSource) {
        this.remoteSource = remoteSource;
        this.sourceMapper = new SourceMapper(remoteSource);
    }
}
