// Stand-in for Crashlytics' stack-frame parser: a frame object's string and number fields, by name.
package parsers;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import report.JsonTransform;

public final class FrameParsers {
    public static final JsonTransform.ObjectParser FRAME = new JsonTransform.ObjectParser() {
        @Override
        public Object parse(JsonReader reader) throws IOException {
            // Keeps every string and number field in a map, while Crashlytics builds a typed frame
            // from its known keys only.
            Map<String, Object> frame = new LinkedHashMap<>();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                JsonToken token = reader.peek();
                if (token == JsonToken.NUMBER) {
                    frame.put(name, reader.nextLong());
                } else if (token == JsonToken.STRING) {
                    frame.put(name, reader.nextString());
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return frame;
        }
    };
}
