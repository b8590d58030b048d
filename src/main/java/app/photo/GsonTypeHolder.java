package app.photo;

/**
 * Holds no generic type argument, so it captures only the raw TypeToken type.
 */
public final class GsonTypeHolder extends com.google.gson.reflect.TypeToken {
}
