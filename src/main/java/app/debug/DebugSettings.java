/*
 * Holds the app's debug switches as one lazily built instance. The constructor reads each switch
 * once from the "debug_properties" preferences into public fields, so later edits to that store do
 * not reach those fields. getFakeRegion, refreshDisableGecko and isDebugPromptEnabled instead read
 * the store at call time. Writes to the fields, including setRpcPpeEnabled, stay in memory,
 * because nothing here writes back to the preferences. getInstance and its aliases return the same
 * instance, created on first use by DebugSettingsInitializer.
 */
package app.debug;

import android.content.SharedPreferences;

import app.util2.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.sync.AppContextDelegator;

import app.channel.ChannelChecker;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DebugSettings {

    /**
     * A synchronized lazy, so threads racing on the first getInstance still build a single
     * instance, and the constructor's preference reads run only then, not at class load.
     */
    public static final Lazy<DebugSettings> lazyInstance;

    public boolean eventVerifyMode;
    /**
     * The "debug_properties" store the constructor reads from; getPrefs hands it out unchanged.
     */
    public SharedPreferences preferences;

    public boolean enableAddBookFromDislike = true;

    public boolean readerLineBorder;
    public boolean readerBackgroundBorder;
    /**
     * -1 when no status has been stored.
     */
    public int sessionCheckStatus;

    //章节内广告测试模式
    public boolean chapterAdTestState;

    //章节末广告测试模式
    public boolean chapterEndAdTestState;

    //翻页广告测试模式
    public boolean chapterPageAdTestState;

    public boolean rpcBoe;
    public boolean useMockSettings;

    public boolean rpcBoeChanged;

    public boolean displayStarlingKey;
    public boolean displayEnglish;
    /**
     * Makes ScreenUtils treat the screen as small (tablet size testing).
     */
    public boolean debugIpadSize;
    public boolean readerQuestion;

    /**
     * The raw stored value; shouldForcePelneFen is the channel-gated reading of it.
     */
    public boolean forcePelneFen;
    /** Debug builds: the age range may be changed again after 120 s instead of 24 hours. */
    public boolean shortAgeInterval;

    /**
     * Never null after construction: "ppe_reading" when the key is unset.
     */
    public String ppeValue;
    public boolean rpcPpe;
    /**
     * Never null after construction: the empty string when the key is unset.
     */
    public String boeValue;
    public boolean chineseDebug;
    public boolean praiseDialog;

    //debug屏蔽jsb auth权限检验
    public boolean disableJsbAuth;

    //避开章节推荐检测
    public boolean avoidChapterEndRecommendCheck;

    public boolean smallScreenDebug;

    public boolean ttsGuideDialogDebug;
    public boolean audioSyncTipDebug;
    /** Shows the reader menu's download guide whatever its conditions say. */
    public boolean debugDownloadGuide;

    public boolean forceJson;

    // 是否屏蔽下次扫描时间的计算
    public boolean forceDisableDiskScanFrequency;
    // 是否屏蔽下次磁盘清理时间的计算
    public boolean forceDisableDiskCleanFrequency;

    public boolean hyphenatorJavaEnabled;

    //是否强制显示阅读页金币任务浮层
    public boolean forceShowReaderCoinGuide;

    //是否不使用大图
    public boolean notUseBigImage;

    /**
     * Starts true in the constructor regardless of the stored key; only refreshDisableGecko loads
     * the stored value.
     */
    public boolean disableGecko;
    // Ask the server to translate the texts it sends (debug builds only).
    public boolean translateEnabled;

    // Always load a book's catalog from the server, never from its cache (debug builds only).
    public boolean disableCatalogCache;

    // Let the category pages trigger their scroll handling without a real scroll (debug only).
    public boolean forceScrollTrigger;

    /**
     * A Lazy over StarkPreferencesProvider, so the "stark_debug_settings" store is opened only if
     * this value is read.
     */
    public final Lazy starkSettings;

    static {
        lazyInstance = AppUtilsKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                DebugSettingsInitializer.INSTANCE
        );
    }

    public DebugSettings() {
        // Opened from AppContextDelegator's base context, which is read here on the first
        // getInstance call.
        this.preferences = AppUtils.getPublicPrefs(
                AppContextDelegator.INSTANCE.getBaseContext(),
                "debug_properties"
        );
        this.enableAddBookFromDislike = true;
        // With an empty store, each boolean field ends false except enableAddBookFromDislike and
        // disableGecko, which end true.
        this.eventVerifyMode = this.preferences.getBoolean(
                "key_event_verify_mode",
                false
        );
        this.preferences.getBoolean(
                "key_ab_exposure_state",
                true
        );
        this.readerLineBorder = this.preferences.getBoolean(
                "key_reader_line_border",
                false
        );
        this.readerBackgroundBorder = this.preferences
                .getBoolean("key_reader_background_border", false);
        this.sessionCheckStatus = this.preferences.getInt("key_session_check_status", -1);
        this.chapterAdTestState = this.preferences
                .getBoolean("key_chapter_ad_test_state", false);
        this.chapterEndAdTestState = this.preferences
                .getBoolean("key_chapter_end_ad_test_state", false);
        this.chapterPageAdTestState = this.preferences
                .getBoolean("key_chapter_page_ad_test_state", false);
        this.rpcBoe = this.preferences.getBoolean("key_rpc_boe", false);
        this.useMockSettings = this.preferences.getBoolean("key_use_mock_settings", false);
        this.rpcBoeChanged = this.preferences.getBoolean("key_rpc_boe_changed", false);
        this.displayStarlingKey = this.preferences.getBoolean("key_display_starling_key", false);
        this.displayEnglish = this.preferences.getBoolean("key_display_english", false);
        this.readerQuestion = this.preferences.getBoolean("key_reader_question", false);
        this.forcePelneFen = this.preferences.getBoolean("key_force_pelnefen", false);
        this.shortAgeInterval = this.preferences.getBoolean("key_short_age_interval", false);
        this.preferences.getBoolean("key_age_dialog_collect_gender", false);

        // The null branch falls back to the same default, so ppeValue ends non-null whatever the
        // store returns.
        String value = this.preferences.getString("key_ppe_value", "ppe_reading");
        if (value != null) {
            this.ppeValue = value;
        } else {
            this.ppeValue = "ppe_reading";
        }

        this.rpcPpe = this.preferences.getBoolean("key_rpc_ppe", false);
        value = this.preferences.getString("key_boe_value", "");
        if (value != null) {

            this.boeValue = value;
        } else {
            this.boeValue = "";
        }

        this.preferences.getBoolean("key_reader_tts_guide", false);
        this.preferences.getLong("key_reader_tts_guide_target_time",
                600L);
        this.preferences.getBoolean("key_reader_tts_guide_ignore_use", false);
        this.preferences.getBoolean("key_reader_tts_guide_ignore_audio", false);


        this.chineseDebug = this.preferences.getBoolean("key_chinese_debug", false);
        this.praiseDialog = this.preferences.getBoolean("key_praise_dialog", false);
        this.disableJsbAuth = this.preferences.getBoolean("key_disable_jsb_auth", false);
        this.avoidChapterEndRecommendCheck = this.preferences.getBoolean("key_avoid_chapter_end_recommend_check", false);
        this.smallScreenDebug = this.preferences.getBoolean("key_small_screen_debug", false);
        this.ttsGuideDialogDebug = this.preferences.getBoolean("key_tts_guide_dialog_debug", false);
        this.audioSyncTipDebug = this.preferences.getBoolean("key_audio_sync_tip_debug", false);
        this.debugDownloadGuide = this.preferences.getBoolean("key_debug_download_guide", false);
        // This read decides enableAddBookFromDislike; when the key is unset the field stays true,
        // matching its initial value.
        this.enableAddBookFromDislike = this.preferences.getBoolean("key_dislike_book_enable_add_book", true);
        this.notUseBigImage = this.preferences.getBoolean("key_not_use_big_image", false);
        this.preferences.getBoolean("anydoor_enable", false);
        this.forceJson = this.preferences.getBoolean("force_json_enable", false);
        this.forceDisableDiskScanFrequency = this.preferences.getBoolean("force_disable_disk_scan_frequency",
                false);
        this.forceDisableDiskCleanFrequency = this.preferences.getBoolean("force_disable_disk_clean_frequency",
                false);
        this.preferences.getBoolean("key_hyphenator_enable", false);
        this.hyphenatorJavaEnabled = this.preferences.getBoolean("key_hyphenator_java_enable", false);
        this.forceShowReaderCoinGuide = this.preferences.getBoolean("key_force_show_reader_coin_guide", false);

        this.disableGecko = true;
        this.starkSettings = AppUtilsKt.lazyUnsafe(StarkPreferencesProvider.INSTANCE);
    }

    /**
     * Read from the store on every call; an unset key yields the empty string, so callers never
     * get null.
     */
    public final String getFakeRegion() {
        String region = this.preferences.getString(
                "key_fake_region",
                ""
        );
        return region != null ? region : "";
    }

    /**
     * A stored forcePelneFen counts only on debug or local channels and is ignored elsewhere.
     */
    public final boolean shouldForcePelneFen() {
        return ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext()) && this.forcePelneFen;
    }

    /**
     * Reloads "key_disable_gecko" into the field and returns it; with the key unset the result is
     * true, matching the constructor's starting value.
     */
    public final boolean refreshDisableGecko() {
        this.disableGecko = this.preferences.getBoolean(
                "key_disable_gecko",
                true
        );
        return this.disableGecko;
    }

    // Used by the lazy singleton initializer.
    public DebugSettings(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Markers that the callers hold and never read; the settings come from getInstance().
     */
    public static final DebugSettings Companion = null;
    public static final DebugSettings INSTANCE = null;

    /**
     * getConfig, inst and getDebugConfig are aliases of getInstance and return the same object.
     */
    public static final DebugSettings getConfig() {
        return getInstance();
    }

    public static final DebugSettings inst() {
        return getInstance();
    }

    public static final DebugSettings getDebugConfig() {
        return getInstance();
    }

    /**
     * The first call runs DebugSettingsInitializer inside the lazy's lock; later calls return the
     * cached instance.
     */
    public static final DebugSettings getInstance() {
        return lazyInstance.getValue();
    }
    // rpcPpe and preferences under the names the splash uses for them.
    public boolean getRpcPpeEnabled() {
        return rpcPpe;
    }

    /**
     * Changes the in-memory flag only; the stored "key_rpc_ppe" is left as it is.
     */
    public void setRpcPpeEnabled(boolean enabled) {
        rpcPpe = enabled;
    }

    public SharedPreferences getPrefs() {
        return preferences;
    }

    /** Whether the splash waits on the debug-settings prompt instead of starting at once; off unless set. */
    public boolean isReaderQuestion() {
        return readerQuestion;
    }

    /**
     * The three ad-test getters return the values read at construction.
     */
    public boolean isChapterAdTestOn() {
        return chapterAdTestState;
    }

    public boolean isChapterEndAdTestOn() {
        return chapterEndAdTestState;
    }

    public boolean isChapterPageAdTestOn() {
        return chapterPageAdTestState;
    }

    /**
     * Unlike most flags here, this one is read from the store on each call; false when the key is
     * unset.
     */
    public boolean isDebugPromptEnabled() {
        return preferences.getBoolean("key_debug_prompt", false);
    }
}
