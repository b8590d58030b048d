package repository;

import callbacks.ResultCallback;

/**
 * Source of the home slider's images: hands the image addresses to the callback.
 */
public interface SliderImageRepository {
    /**
     * The addresses arrive through the callback, not as a return value.
     */
    void addCallback(ResultCallback<String[]> callback);
}
