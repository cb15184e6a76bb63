/*
 * Exposes a ProfileSettingsView as a JsonCallbackAidl stub; JSON arrives as a string, is parsed
 * here and is handed on as a JSONObject.
 */
package app.download.ipc;

import android.os.RemoteException;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.aidl.JsonCallbackAidl;
import app.download.aidl.ProfileSettingsView;

public final class JsonCallbackProxy extends JsonCallbackAidl.Stub {

    public final ProfileSettingsView target;

    public JsonCallbackProxy(ProfileSettingsView target) {

        this.target = target;
    }

    @Override
    public void onJsonReceived(String content) throws RemoteException {
        // Null or empty text is ignored before parsing. Text that fails to parse is logged, and
        // the target is not called.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            target.onJsonReceived(jsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int[] getValues() throws RemoteException {
        // target already has this declared type, so the check is false only when target is null,
        // which returns null instead of throwing.
        if (target instanceof ProfileSettingsView) {
            return target.getValues();
        }
        return null;
    }

    @Override
    public String getText() throws RemoteException {
        return target.getText();
    }
}
