// Stand-in for Crashlytics' report JSON transform: its encoder (a type only here), the parser interface, and
// reading a JSON array with a parser.
package report;

import android.util.JsonReader;

import java.io.IOException;

import model.SignalFrameList;

public final class JsonTransform {
    public static final Object ENCODER = new Object();

    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }

    public static SignalFrameList parseArray(JsonReader reader, ObjectParser parser) throws IOException {
        SignalFrameList list = new SignalFrameList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.parse(reader));
        }
        reader.endArray();
        return list;
    }
}
