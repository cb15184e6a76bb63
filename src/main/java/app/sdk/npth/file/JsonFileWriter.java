package app.sdk.npth.file;

import java.io.IOException;
import java.io.Writer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Writes JSON to a file: an array one element a line, an object as one line.
 */
public class JsonFileWriter {
    private final Writer writer;

    public JsonFileWriter(Writer writer) {
        this.writer = writer;
    }

    public void writeArray(JSONArray array) throws IOException {
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            writer.write(String.valueOf(item));
            writer.write('\n');
        }
    }

    public void writeObject(JSONObject object) throws IOException {
        writer.write(object.toString());
    }
}
