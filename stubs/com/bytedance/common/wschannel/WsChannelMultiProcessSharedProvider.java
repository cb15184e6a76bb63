// Stand-in for com.bytedance.common.wschannel.WsChannelMultiProcessSharedProvider (the websocket channel SDK's shared settings; kept in SharedPreferences), written from its callers.
package com.bytedance.common.wschannel;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class WsChannelMultiProcessSharedProvider {
    private final SharedPreferences prefs;

    public WsChannelMultiProcessSharedProvider(Context context) {
        this.prefs = context.getSharedPreferences("ws_channel_multi_process_config", Context.MODE_PRIVATE);
    }

    /** Starts an edit. */
    public a a() {
        return new a(prefs);
    }

    /** An edit: put values in b, then a() writes them. */
    public static class a {
        private final SharedPreferences prefs;
        public final Map<String, Object> b = new HashMap<>();

        a(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void a() {
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, Object> entry : b.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Boolean) {
                    editor.putBoolean(entry.getKey(), (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(entry.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    editor.putLong(entry.getKey(), (Long) value);
                } else if (value instanceof Float) {
                    editor.putFloat(entry.getKey(), (Float) value);
                } else if (value == null) {
                    editor.remove(entry.getKey());
                } else {
                    editor.putString(entry.getKey(), String.valueOf(value));
                }
            }
            editor.apply();
            b.clear();
        }
    }
}
