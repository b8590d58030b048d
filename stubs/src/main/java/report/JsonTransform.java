// Stand-in for Crashlytics' report JSON transform: its encoder (a type only here), the parser interface, and
// reading a JSON array with a parser.
package report;

import android.util.JsonReader;

import java.io.IOException;

import model.ReportFrameList;

public final class JsonTransform {
    public static final Object ENCODER = new Object();

    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }

    public static ReportFrameList parseArray(JsonReader reader, ObjectParser parser) throws IOException {
        ReportFrameList list = new ReportFrameList();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(parser.parse(reader));
        }
        reader.endArray();
        return list;
    }
}
