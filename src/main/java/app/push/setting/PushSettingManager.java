/*
 * Lazily builds one instance a process, holding a PushMultiProcessSharedProvider made here and
 * attached to the application context with no ProviderInfo.
 */
package app.push.setting;

import android.content.Context;

import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider;

/**
 * The app's push settings, written through the multi-process push settings provider.
 */
public final class PushSettingManager {
    private static volatile PushSettingManager instance;

    public final PushMultiProcessSharedProvider provider;

    private PushSettingManager(Context context) {
        provider = new PushMultiProcessSharedProvider();
        provider.attachInfo(context, null);
    }

    public static PushSettingManager getInstance(Context context) {
        if (instance == null) {
            // Double-checked locking; instance is volatile, so other threads see it only once the
            // provider is attached.
            synchronized (PushSettingManager.class) {
                if (instance == null) {
                    instance = new PushSettingManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
