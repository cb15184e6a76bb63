/*
 * Consumer of a JSON string whose handling may throw JSONException.
 */
package app.jsbridge.json;

import org.json.JSONException;

public interface JsonHandler {
  void handle(String jsonString) throws JSONException;
}
