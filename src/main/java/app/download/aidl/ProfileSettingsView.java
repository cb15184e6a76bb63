package app.download.aidl;

import org.json.JSONObject;

/**
 * Receives a JSON object and answers with values and a text.
 */
public interface ProfileSettingsView {
    void onJsonReceived(JSONObject json);

    int[] getValues();

    String getText();
}
