// Stand-in for Lottie's JsonUtils.valueFromObject (package-private in the library) times the scale, as the
// library's FloatParser reads it.
package parser;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class JsonValues {
    public static Object read(JsonReader reader, float scale) {
        try {
            return FloatParser.INSTANCE.parse(reader, scale);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
