/*
 * Decides whether live audio sync is on, reading the live_audio_sync_v430 config only once a
 * listen sheet has exposed the experiment. That exposure is kept in a private preferences file
 * loaded when the class initialises. After a restart, calls without a listen sheet therefore read
 * the local value instead of returning false. The static shouldSync and the three Companion
 * aliases all lead to Companion.shouldSync.
 */
package app.config.model;

import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

import java.util.List;

import app.config4.EnableConfig;
import app.settings.ssconfig.SsConfigManager;
import app.storage.PreferenceUtils;
import app.util2.AppUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public final class LiveAudioSyncConfig extends EnableConfig {
    public static final Companion Companion = new Companion(null);
    public static final List<String> audioSyncIds;
    public static boolean hasExposeLibra;
    public static boolean hasListenSheet;
    /**
     * Opened once at class load; shouldSync writes the exposure flag back into it.
     */
    public static final SharedPreferences libraCache;

    static {
        // The application context must already exist when this class is first used.
        SharedPreferences privatePrefs = PreferenceUtils.getPrivate(BaseApplication.getAppContext(), "live_audio_sync_libra_cache");
        libraCache = privatePrefs;
        // Each flag reads as false when the file lacks its key.
        hasExposeLibra = privatePrefs.getBoolean("has_expose_libra", false);
        hasListenSheet = privatePrefs.getBoolean("has_listen_sheet", false);
        audioSyncIds = CollectionsKt.mutableListOf(new String[]{"7076079308552276994", "7036691388007713794", "7018105825973505025", "7052644875346381826", "7205036786119085057", "7182510721165429761", "7001045577857240065", "7026213381300292610", "7178473528654564354", "7115770720306596866", "7076429326039649281", "7124539200463965185", "7231315456332663810", "7073711711127079937", "7104656640950930433", "7138306026582838274", "7063505114232785921"});
    }

    /** Companion.shouldSync for callers that call it on the class. */
    public static boolean shouldSync(boolean isListenSheet) {
        return Companion.shouldSync(isListenSheet);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Marks the experiment as exposed when called for a listen sheet; otherwise only reads the
         * locally cached value once it has been exposed before.
         */
        public final boolean shouldSync(boolean isListenSheet) {
            // Returns false at once when the call is not for a listen sheet and no exposure has
            // been stored.
            if (isListenSheet || LiveAudioSyncConfig.hasExposeLibra) {
                LiveAudioSyncConfig liveAudioSyncConfig = null;
                if (isListenSheet) {
                    // Persisting the flag and setting the static here sends later calls, in this
                    // process and in later ones, into the local branch.
                    AppUtils.putBoolPref(LiveAudioSyncConfig.libraCache, "has_expose_libra", true);
                    LiveAudioSyncConfig.hasExposeLibra = true;
                    // Only this branch may fetch a remote value; a fresh instance is passed as the
                    // fallback.
                    Object aBValue = SsConfigManager.getValue("live_audio_sync_v430", new LiveAudioSyncConfig());
                    liveAudioSyncConfig = (LiveAudioSyncConfig) aBValue;
                } else {
                    // Without a listen sheet, only the locally held value is read.
                    Object valueNoRemote = SsConfigManager.getValueNoRemote("live_audio_sync_v430", new LiveAudioSyncConfig());
                    liveAudioSyncConfig = (LiveAudioSyncConfig) valueNoRemote;
                }
                EnableConfig enableConfig = liveAudioSyncConfig;
                // Only an enable value of exactly 1 counts as on.
                return enableConfig.getEnable() == 1;
            }
            return false;
        }

        /** shouldSync under the names its other callers use. */
        public final boolean isAudioSyncEnabled(boolean isListenSheet) {
            return shouldSync(isListenSheet);
        }

        public final boolean isLibraEnabled(boolean isListenSheet) {
            return shouldSync(isListenSheet);
        }

        public final boolean isEnabled(boolean isListenSheet) {
            return shouldSync(isListenSheet);
        }
    }
}
