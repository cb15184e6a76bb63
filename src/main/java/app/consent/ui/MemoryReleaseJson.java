/*
 * Builds a new JSON object on every get call for the event reporter. Its single MemoryRelease key
 * holds the message followed by " releaseForVssOOM".
 */
package app.consent.ui;

import app.reader.report2.SlardarEventReporter;
import org.json.JSONException;
import org.json.JSONObject;

public final class MemoryReleaseJson implements SlardarEventReporter.JsonSupplier {

    @Override
    public final JSONObject get() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("MemoryRelease", this.message + " releaseForVssOOM");
        return jSONObject;
    }

    public final String message;

    public MemoryReleaseJson(String message) {
        this.message = message;
    }
}
