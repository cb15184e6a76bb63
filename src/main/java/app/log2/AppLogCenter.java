/*
 * Logs an event name with its JSON parameters, then adds an sdk_version entry to those parameters.
 * A non-null object is logged at info level, and a null one is logged as a warning and replaced by
 * an empty object.
 */
package app.log2;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logger.Logger;
import app.util2.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLogCenter {

    // 记录事件名和参数，并为参数补充 sdk_version
    public static void logJson(@NonNull String eventName,
                               @Nullable JSONObject jsonObject) {
        JSONObject finalJson;

        if (jsonObject != null) {
            finalJson = jsonObject;
            Logger.info(TAG, AppUtils.newBuilderPair(eventName, ": ").append(jsonObject.toString()).toString());
        } else {
            // 如果是 null，则在开启警告级别时记录警告日志
            String message = AppUtils.concatTwo(eventName, ": param is null");
            // Bit 2 of Logger.logLevel gates warnings. With the level 7 that BenchCore.init sets,
            // 7 & 2 = 2, so the warning is written.
            if ((Logger.logLevel & 2) != 0) {
                Log.w(Logger.tagPrefix + TAG, message);
            }
            // 创建默认的 JSONObject
            finalJson = new JSONObject();
        }

        try {
            // When an object was passed in, this put changes the caller's object in place.
            finalJson.put("sdk_version", "6.3.0-fanqie_1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static final String TAG = "ByteBench AppLogCenter";
}
