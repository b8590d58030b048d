// Stand-in for Lottie's KeyframesParser.parse (package-private in the library), with its arguments in the order the
// callers pass them: the scale, the composition, a value parser and the reader.
package values;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.KeyframesParserAccess;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

public final class KeyframesParser {
    public static <T> List<Keyframe<T>> parse(float scale, LottieComposition composition, Object valueParser, JsonReader reader) throws IOException {
        return KeyframesParserAccess.parse(reader, composition, scale, valueParser);
    }
}
