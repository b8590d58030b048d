// Stand-in for ExoPlayer's SeekMap.Unseekable (the ads SDK's copy): a duration, never seekable.
package com.google.android.gms.internal.ads;

public final class UnseekableSeekMap implements SeekMap {
    private final long durationUs;
    /**
     * Unread; ExoPlayer's getSeekPoints returns it.
     */
    private final long startPosition;

    public UnseekableSeekMap(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
