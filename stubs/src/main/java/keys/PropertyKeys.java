// Stand-in for an R8-merged holder: VALUE_PARSER is Lottie's FloatParser.
package keys;

import com.airbnb.lottie.parser.FloatParser;

public final class PropertyKeys {
    public static final FloatParser VALUE_PARSER = FloatParser.INSTANCE;
}
