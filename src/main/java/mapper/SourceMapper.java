package mapper;

import source.RemoteSource;

/**
 * Maps what the remote source gives.
 */
public final class SourceMapper {
    public final RemoteSource remoteSource;

    /**
     * Keeps the source that this mapper maps from.
     */
    public SourceMapper(RemoteSource remoteSource) {
        this.remoteSource = remoteSource;
    }
}
