/*
 * Builds a MonitorClient from context, aid, debug flag and extra settings.
 */
package app.monitor3;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public interface MonitorFactory {

    @NonNull
    MonitorClient create(Context context, String aid, boolean debug, JSONObject exConfig);
}
