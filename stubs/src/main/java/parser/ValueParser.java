// Stand-in for Lottie's ValueParser (package-private in the library): parse(reader, scale) reads one value.
package parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
