/*
 * Supplies the list of reasons a user can pick when disliking a book, and mirrors an erotica flag
 * and category set between fields and LocalConfig. It is one lazily built manager per process.
 * Reasons are looked up in three places in turn: the in-memory list, JSON persisted in
 * LocalConfig, then five built-in string resources. onConfigUpdate refreshes the memory list and
 * the JSON. A locale change clears both, so the next getDislikeReasons call rebuilds text in the
 * new language.
 */
package app.book.dislike;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.image.JsonUtils;
import app.image.LocalConfig;
import app.image.LogUtils2;
import app.locale.LocaleManager;
import app.locale.LocaleManager2;
import app.locale.LocaleNotifier;
import app.settings.ssconfig.AppUtilsKt;
import app.startup.BusinessInitHelper;
import app.util2.AppUtils;

import com.google.gson.reflect.TypeToken;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.BookDislikeReason;
import com.fenrivel.novel.rpc.model.ConfigData;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DislikeReasonManager implements LocaleNotifier.Listener, BusinessInitHelper.ConfigCallback {

    /**
     * When this is null or empty, getDislikeReasons falls through to storage or the defaults.
     */
    public List<? extends BookDislikeReason> cachedReasons;

    public Set<String> eroticaCategoryIds;

    public EroticState eroticState;

    /**
     * -1 means not yet loaded; getLastEroticDialogShowTime replaces it with the stored value, or 0
     * when none is stored.
     */
    public long lastEroticDialogShowTime = -1L;

    public int lastReasonIndex = -1;

    /**
     * Requests SYNCHRONIZED initialization for the single instance returned by getInstance.
     */
    public static final Lazy<DislikeReasonManager> instanceLazy = AppUtilsKt.lazyWithSync(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<DislikeReasonManager>() {
        @Override
        public DislikeReasonManager invoke() {
            return new DislikeReasonManager();
        }
    });

    public static final DislikeReasonManager getInstance() {
        return instanceLazy.getValue();
    }

    /**
     * Registers for config updates and locale changes, and starts in the FALSE state until config
     * or setEroticAlreadyDislike changes it.
     */
    public DislikeReasonManager() {
        BusinessInitHelper.INSTANCE.addConfigCallback(this);
        LocaleManager2.Companion.getInstance().addListener(this);
        this.eroticState = EroticState.FALSE;
    }

    @Override
    public void onLocaleChanged(Locale appLocale, boolean localeChanged) {
        // Drops the persisted and in-memory reasons, whose text may be in the old language. It
        // also resets the shared dialog size fields to -1, so sizes measured for the old text are
        // not reused.
        LocalConfig.getInstance().putString("key_dislike_reason_config", null);
        this.cachedReasons = null;
        BaseDislikeDialog.contentHeight = -1;
        BaseDislikeDialog.contentWidth = -1;
    }

    /**
     * The display text uses the current app locale; reasonEnglishName resolves the same resource
     * under Locale.ENGLISH.
     */
    public final BookDislikeReason buildBookDislikeReason(int resId, long reasonCode) {
        Context appContext = BaseApplication.getAppContext();
        BookDislikeReason bookDislikeReason = new BookDislikeReason();
        bookDislikeReason.reasonCode = reasonCode;
        bookDislikeReason.reason = appContext.getString(resId);

        // Resolve the same string in English for reporting
        Object resultFailure;
        try {
            Locale locale = Locale.ENGLISH;
            Configuration configuration = new Configuration();
            // Copying the current configuration first means only the locale differs when the
            // English string is resolved.
            configuration.setTo(appContext.getResources().getConfiguration());
            configuration.setLocale(locale);
            Context createConfigurationContext = appContext.createConfigurationContext(configuration);
            Resources resources = createConfigurationContext.getResources();
            resultFailure = resources.getString(resId);
        } catch (Throwable throwable) {
            resultFailure = AppUtilsKt.toResultFailure(throwable);
        }
        // Any failure while building the English context or reading the string leaves
        // reasonEnglishName null instead of propagating.
        if (resultFailure instanceof Result.Failure) {
            resultFailure = null;
        }
        bookDislikeReason.reasonEnglishName = (String) resultFailure;

        LogUtils2.debugLogAlt("DislikeReasonManager", AppUtils.buildStringChar(AppUtils.newBuilderWithText("buildBookDislikeReason: {").append(bookDislikeReason.reasonCode).append(", ").append(bookDislikeReason.reason).append(", "), bookDislikeReason.reasonEnglishName, '}'));
        return bookDislikeReason;
    }

    public final List<BookDislikeReason> getDislikeReasons() {
        List<? extends BookDislikeReason> list = this.cachedReasons;
        if (list != null && !list.isEmpty()) {
            return (List) list;
        }
        // Every miss on the memory cache triggers a config request before storage is read.
        BusinessInitHelper.INSTANCE.requestConfig(false);
        String string = LocalConfig.getInstance().getString("key_dislike_reason_config", null);
        String json = null;
        if (string != null) {
            // An empty stored string is treated like a missing one.
            if (!(string.length() == 0)) {
                json = string;
            }
        }
        List savedReasons = (List) JsonUtils.fromJsonSafe(json, new TypeToken<List<? extends BookDislikeReason>>() {
        }.getType());
        // A stored list is returned without being put in cachedReasons. Each call therefore
        // re-parses the JSON until onConfigUpdate fills the cache.
        if (savedReasons != null && !savedReasons.isEmpty()) {
            return savedReasons;
        }
        // Fall back to the built-in reasons
        ArrayList arrayList = new ArrayList();
        // Reason codes 1 to 5 follow list order, and only this fallback list is cached here.
        arrayList.add(buildBookDislikeReason(R.string.dislike_reason_notinterest_1, 1L));
        arrayList.add(buildBookDislikeReason(R.string.dislike_reason_similarbooks_2, 2L));
        arrayList.add(buildBookDislikeReason(R.string.dislike_reason_alreadyread_3, 3L));
        arrayList.add(buildBookDislikeReason(R.string.dislike_reason_nudity_4, 4L));
        arrayList.add(buildBookDislikeReason(R.string.dislike_reason_others_5, 5L));
        List<BookDislikeReason> defaultReasons = arrayList;
        this.cachedReasons = defaultReasons;
        return defaultReasons;
    }

    public final long getLastEroticDialogShowTime() {
        if (this.lastEroticDialogShowTime < 0) {
            this.lastEroticDialogShowTime = LocalConfig.getInstance().getLong("last_erotic_dialog_show_time", 0L);
        }
        return this.lastEroticDialogShowTime;
    }

    /**
     * Keeps the field and the stored boolean in step: true maps to TRUE and false to FALSE, never
     * DEFAULT.
     */
    public final void setEroticAlreadyDislike(boolean isAlready) {
        this.eroticState = isAlready ? EroticState.TRUE : EroticState.FALSE;
        LocalConfig.getInstance().putBoolean("is_erotic_already_dislike", isAlready);
    }

    @Override
    public void onConfigUpdate(ConfigData configData) {
        List<BookDislikeReason> list = configData.bookDislikeReasonConfig;
        // A null or empty config list keeps the existing reasons rather than wiping them.
        if (list != null && !list.isEmpty()) {
            this.cachedReasons = list;
            LocalConfig.getInstance().putString("key_dislike_reason_config", JsonUtils.toJsonString(list));
        }
        // Applied on every update, so a config with isReduceConfigured false resets an earlier
        // TRUE.
        setEroticAlreadyDislike(configData.isReduceConfigured);
        List<String> categoryIds = configData.eroticaCategoryIds;
        // Null ids keep the previous set, and duplicates collapse in the set. apply writes to disk
        // asynchronously.
        if (categoryIds != null) {
            Set<String> set = CollectionsKt.toSet(categoryIds);
            this.eroticaCategoryIds = set;
            LocalConfig config = LocalConfig.getInstance();
            config.preferences.edit().putStringSet("category_erotic_ids", set).apply();
        }
    }

    public enum EroticState {
        DEFAULT,
        TRUE,
        FALSE
    }
}
