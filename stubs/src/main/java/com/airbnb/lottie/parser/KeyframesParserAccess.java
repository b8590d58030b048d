// Reaches Lottie's package-private KeyframesParser and ValueParser from the library's own package, for
// values.KeyframesParser.
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

public final class KeyframesParserAccess {
    @SuppressWarnings("unchecked")
    public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale, Object valueParser) throws IOException {
        return KeyframesParser.parse(reader, composition, scale, (ValueParser<T>) valueParser);
    }
}
