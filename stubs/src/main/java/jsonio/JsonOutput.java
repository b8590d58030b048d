// Stand-in for Gson's JsonWriter under the name the copied code gives it.
package jsonio;

import com.google.gson.stream.JsonWriter;

import java.io.Writer;

public class JsonOutput extends JsonWriter {
    public JsonOutput(Writer out) {
        super(out);
    }
}
