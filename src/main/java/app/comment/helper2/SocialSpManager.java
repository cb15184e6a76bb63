/*
 * Keeps social settings in the private preferences file social_config through one lazily built
 * instance; saveLastInteractionTime stamps the current time there.
 */
package app.comment.helper2;

import android.content.SharedPreferences;

import app.image.LogUtils2;
import app.debug.DebugFlags;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SocialSpManager {
    public static final SocialSpManager instance = null;

    public final SharedPreferences spPrefs;
    /**
     * SYNCHRONIZED mode builds the manager under a lock on the first getInstance call, so
     * concurrent callers share one instance.
     */
    public static final Lazy<SocialSpManager> lazyInstance = AppUtilsKt.lazyWithMode(
            LazyThreadSafetyMode.SYNCHRONIZED, SocialSpManagerFactory.INSTANCE
    );

    public SocialSpManager() {
        this.spPrefs = AppUtils.getPrivatePrefs(
                BaseApplication.getAppContext(), "social_config"
        );
    }

    /**
     * Used by SocialSpManagerFactory; it only runs the no-argument constructor.
     */
    public SocialSpManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final SocialSpManager getInstance() {
        return lazyInstance.getValue();
    }

    public final void saveLastInteractionTime() {
        if (DebugFlags.isVerboseEnabled) {
            LogUtils2.infoLog("SocialSpManager", "setLastInteractionTime!");
        }
        // Stores milliseconds since the epoch; apply writes to disk in the background without
        // blocking the caller.
        this.spPrefs.edit()
                .putLong("last_interaction_time", System.currentTimeMillis())
                .apply();
    }
}
