/*
 * Lazily created shared gate that reads local and online push settings through the settings
 * manager, always using the globally held application context. The constructor runs a provider
 * setup step with that same context before any setting is read. The push-allowed decision combines
 * online flags with runtime and client settings, and it is computed once per instance and then
 * reused.
 */
package app.push.core.sync;

import app.push.settings.SettingsManager;

import lib.core.push.PushEnv;
import app.push.runtime.RuntimeState;
import lib.sdk.kit.app.context.AppContextHolder;

import com.bytedance.push.settings.LocalSettings;
import com.bytedance.push.settings.PushOnlineSettings;
import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider;

/**
 * Singleton access to the push settings.
 */
public class SettingsGate {

    public static SettingsGate instance;
    /**
     * Null means not yet computed. After the first isPushAllowed call it keeps that result for the
     * life of the instance, so later settings changes are not picked up.
     */
    public Boolean cachedEnabled = null;

    public SettingsGate() {
        PushMultiProcessSharedProvider.e(AppContextHolder.context);
    }

    public static SettingsGate getInstance() {
        if (instance == null) {
            synchronized (SettingsGate.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new SettingsGate();
                }
            }
        }
        return instance;
    }

    /**
     * Computed once from the online settings and the runtime state, then cached.
     */
    public boolean isPushAllowed() {
        if (cachedEnabled != null) {
            return cachedEnabled;
        }
        boolean allowed = false;
        // If the online master switch is off, the result stays false and nothing else is
        // consulted.
        if (getOnlineSettings().h()) {
            // When this online sub-flag is set, push is allowed outright. Otherwise at least one
            // of the runtime, client or second online checks must pass. For example: master on,
            // sub-flag off, runtime disabled, client off and second online flag on gives true.
            if (!getInstance().getOnlineSettings().G().a) {
                RuntimeState state = PushEnv.instance.getRuntime();
                // The runtime state must be loaded before its enabled flag is read.
                state.ensureLoaded();
                if (state.enabled
                        || PushEnv.instance.getConfig().getClientIntelligenceSettings().c
                        || getOnlineSettings().Q().a) {
                    allowed = true;
                }
            } else {
                allowed = true;
            }
        }
        cachedEnabled = allowed;
        return allowed;
    }

    /**
     * True when both the local and the online switch are on.
     */
    public boolean isFeatureActive() {
        return getLocalSettings().k0() && getOnlineSettings().o();
    }

    public String getSettingValue() {
        return getLocalSettings().j();
    }

    public PushOnlineSettings getOnlineSettings() {
        return SettingsManager.getSettings(AppContextHolder.context, PushOnlineSettings.class);
    }

    public final LocalSettings getLocalSettings() {
        return SettingsManager.getSettings(AppContextHolder.context, LocalSettings.class);
    }
}
