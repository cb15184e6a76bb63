package app.push.settings;

import android.content.Context;

import com.bytedance.push.settings.ISettings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The push module's server settings, one instance a settings class, with the lock each class is
 * created under.
 */
public class PermissionRequester {

    public final Map<Class, ISettings> instances = new ConcurrentHashMap<>();

    public final Map<Class, Object> locks = new HashMap<>();

    public static ISettings create(Context context, Class clazz) {
        return (ISettings) SettingsStore.create(context, clazz, "push_online_");
    }
}
