/*
 * Hands a settings JSONObject to a debug screen class found by name, calling that class's
 * get(JSONObject) by reflection.
 */
package app.settings.ssconfig;

import android.content.Context;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 通过反射把 setting 信息交给调试页面
 */
public class SettingInfoInvoker implements b.a.b0.a.b.f.a {
    public static final String TAG;
    public final Context context;

    static {
        TAG = "n";
    }

    public SettingInfoInvoker(Context context) {
        this.context = context;
    }

    public final void a(JSONObject settings) {
        try {
            Class<?> activityClass = Class.forName("com.fenrivel.novel.localtest.worlddebug.absetting.SettingInfoActivity");
            Method method = activityClass.getDeclaredMethod("get", JSONObject.class);
            // A null receiver works only for a static get; if the class or method is missing or
            // the call throws, the Throwable is dropped and nothing happens.
            method.invoke(null, settings);
        } catch (Throwable e) {
        }
    }
}
