package app.photo;

/**
 * Captures the Pair<Integer, Integer> type that a frame's saved size is parsed into.
 */
public final class GsonTypeHolder extends com.google.gson.reflect.TypeToken<android.util.Pair<Integer, Integer>> {
}
