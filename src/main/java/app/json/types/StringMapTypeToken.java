/*
 * Captures LinkedHashMap<String, String> as a runtime type, so Gson builds a map that keeps the
 * JSON key order.
 */
package app.json.types;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

public class StringMapTypeToken extends TypeToken<LinkedHashMap<String, String>> {
}
