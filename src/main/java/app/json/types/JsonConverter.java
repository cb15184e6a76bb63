/*
 * Holds a caller-supplied Gson instance in a public field that any code can read or replace.
 */
package app.json.types;

import com.google.gson.Gson;

public class JsonConverter {

    public Gson gson;

    public JsonConverter(Gson gson) {
        this.gson = gson;
    }
}
