/*
 * Decides when to offer a recall dialog for a book sequel and keeps per-day and per-book show
 * limits in SharedPreferences. A lazily created singleton registers for config, locale and account
 * callbacks and at once runs showRecallIfEligible. That method passes feature and A/B gates, the
 * daily limit and a one-second throttle before fetching a plan on an IO thread. The result is
 * cached in recallData and handed on the main thread to tryShowDialog, which checks the per-book
 * limit and shows CompleteRecallDialog; each show is written back through ShowRecord.recordShow.
 * Locale changes and a privacy change clear the cache and run the check again.
 */
package b.t.b.sequel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.helper.text.builder.AppUtils;
import app.locale.LocaleManager;
import app.locale.LocaleManager2;
import app.image.JsonUtils;
import app.image.LogUtils2;
import app.reader.base.util.ResponseValidator;
import app.account.AccountDelegate;
import app.user.api.PrivacyCallback;
import app.activity.ActivityRecordManager;
import app.talvetix.cell.BookListCell;
import app.book.model.ItemDataModel;
import app.main.completerecall.CompleteRecallDialog;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config4.EnableConfig;
import app.config.model.EmptyAdConfig;
import app.startup.BusinessInitHelper;
import app.service.core.client.api.ServiceUtils;

import com.google.gson.annotations.SerializedName;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.config.IDistributionFlavorConfig;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pop.PopTaskManager;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.ConfigData;
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;
import com.fenrivel.novel.rpc.model.SequelRecallPopConf;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SequelBookManager implements BusinessInitHelper.ConfigCallback, LocaleManager.LocaleListener, PrivacyCallback {
    public static final SequelBookManager Companion = null;
    /**
     * Built on the first getValue under a synchronized lazy, so the constructor's registrations
     * and first check happen once per process.
     */
    public static final Lazy<SequelBookManager> instanceLazy = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, () -> new SequelBookManager(null));
    /**
     * Notified on the main thread when a fetched plan arrives, before any dialog is tried; may be
     * null.
     */
    public RecallListener listener;
    /**
     * Minimum gap, in milliseconds, between two plan fetches started by showRecallIfEligible.
     */
    public final long minIntervalMs;
    public final SharedPreferences preferences;
    /**
     * Latest plan from the server. It is cleared on fetch failure, locale change or privacy
     * change, so an outdated plan is not shown.
     */
    public BookListCell recallData;
    /**
     * Volatile because showRecallIfEligible reads it while tryShowDialog writes it; while it is
     * true, both skip further dialogs.
     */
    public volatile boolean isShowing;
    /**
     * Starts at -1 so the first check always passes the throttle.
     */
    public long lastCheckTime;

    public interface RecallListener {
        void onRecallReady();
    }

    public SequelBookManager() {
        // The same preference file holds the show history and the limits written by
        // onConfigUpdated, and ShowRecord reads both from it.
        SharedPreferences publicPrefs = ServiceUtils.getPublicPrefs(BaseApplication.getAppContext(), "sp_sequel_book");
        Intrinsics.checkNotNullExpressionValue(publicPrefs, "getPublic(\n        BaseA…     SP_SEQUEL_BOOK\n    )");
        this.preferences = publicPrefs;
        this.lastCheckTime = -1;
        this.minIntervalMs = 1000;
        // Registration comes before the first check so that later config, locale and account
        // events reach this instance; the first check only sees limits that were already stored.
        BusinessInitHelper.INSTANCE.addConfigCallback(this);
        LocaleManager2.companion.getInstance().addListener(this);
        AccountDelegate.INSTANCE.addListener(this);
        showRecallIfEligible();
    }

    /**
     * Used by instanceLazy; the marker is ignored.
     */
    public SequelBookManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final SequelBookManager getInstance() {
        return instanceLazy.getValue();
    }

    @Override // app.locale.LocaleManager.LocaleListener
    public void onLocaleChanged(Locale appLocale, boolean flag) {
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        // A plan fetched for the old locale is dropped before asking again.
        this.recallData = null;
        showRecallIfEligible();
    }

    public final Observable<BookListCell> requestRecallPlan(final String bookId) {
        GetCommonPlanRequest getCommonPlanRequest = new GetCommonPlanRequest();
        boolean hasBookId = true;
        // An empty or null id selects the popup flow, which is subject to the daily limit; a real
        // id selects the end-of-book flow, which is not limited here.
        if (bookId == null || bookId.length() == 0) {
            getCommonPlanRequest.planSource = "sequel_read_recall_popup";
        } else {
            getCommonPlanRequest.bookId = bookId;
            getCommonPlanRequest.planSource = "book_end_sequel";
        }
        if (bookId == null || bookId.length() == 0) {
            hasBookId = false;
        }
        if (!hasBookId) {
            // When today's quota is used up, the stream fails at once without calling the server,
            // and the subscriber then clears recallData.
            if (!ShowRecord.Companion.canShowDialog(this.preferences, null)) {
                Observable<BookListCell> create = Observable.create(emitter -> {
                    Intrinsics.checkNotNullParameter(emitter, "it");
                    emitter.onError(new Exception());
                });
                Intrinsics.checkNotNullExpressionValue(create, "create {\n               …tion())\n                }");
                return create;
            }
            // Passes the id of the last recalled book, stored by recordShow, when one exists.
            String lastShowBookId = this.preferences.getString("key_last_show_book_id", null);
            if (lastShowBookId != null) {
                getCommonPlanRequest.lastSequelReadRecallBookId = lastShowBookId;
            }
        }
        // Only the first cell is used. A missing cell, or one with a null or empty book list,
        // gives a null result; otherwise each book becomes an ItemDataModel tied to the new
        // BookListCell.
        Observable<BookListCell> map = ServiceUtils.getCommonPlan(getCommonPlanRequest).map((GetCommonPlanResponse response) -> {
            Intrinsics.checkNotNullParameter(response, "it");
            ResponseValidator.validate(response, false, "data");
            List<CellViewData> cells = response.data.cells;
            Intrinsics.checkNotNullExpressionValue(cells, "it.data.cells");
            CellViewData data = CollectionsKt.getOrNull(cells, 0);
            BookListCell result = null;
            if (data != null) {
                Collection<ApiBookInfo> books = data.books;
                // A cell without books yields no recall data
                if (books == null || books.isEmpty()) {
                    data = null;
                }
                if (data != null) {
                    result = new BookListCell(data);
                    ArrayList<ItemDataModel> list = new ArrayList<>();
                    for (ApiBookInfo info : data.books) {
                        Intrinsics.checkNotNullExpressionValue(info, "book");
                        list.add(new ItemDataModel(info, result));
                    }
                    result.setBookList(list);
                }
            }
            return result;
        });
        Intrinsics.checkNotNullExpressionValue(map, "getCommonPlanRxJava(requ…          }\n            }");
        return map;
    }

    public final void showRecallIfEligible() {
        IDistributionFlavorConfig.Companion companion = IDistributionFlavorConfig.COMPANION;
        Objects.requireNonNull(companion);
        // The build flavor must enable sequel books before any A/B config is read.
        if (companion.impl.isSequelBookEnable()) {
            EnableConfig defaultConfig = new EmptyAdConfig();
            // Default used when the A/B value is absent: enabled on every API level except 23
            // (Android 6.0), where it defaults to disabled.
            int enable = 1;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                enable = 0;
            }
            defaultConfig.setEnable(enable);
            Object value = SsConfigManager.getValue("book_sequel_dialog_v418", defaultConfig);
            Intrinsics.checkNotNullExpressionValue(value, "getABValue(CONFIG_KEY, B…         }\n            })");
            boolean enabled = false;
            // Only an enable value of exactly 1 turns the feature on.
            if (((EmptyAdConfig) value).getEnable() == 1) {
                enabled = true;
            }
            if (enabled) {
                ShowRecord.ShowRecordCompanion companion2 = ShowRecord.Companion;
                SharedPreferences sharedPreferences = this.preferences;
                // Passing null checks only the daily limit; the per-book limit is checked later in
                // tryShowDialog, once a book is known.
                if (companion2.canShowDialog(sharedPreferences, null) && !this.isShowing) {
                    // For example, with the 1000 ms interval, a call 400 ms after the previous
                    // fetch started returns without fetching.
                    if (System.currentTimeMillis() - this.lastCheckTime >= this.minIntervalMs) {
                        // Stamped before subscribing, so a second call made during a slow request
                        // is throttled too.
                        this.lastCheckTime = System.currentTimeMillis();
                        // The request runs on an IO thread and its results arrive on the main
                        // thread, where tryShowDialog builds the dialog.
                        requestRecallPlan(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BookListCell>() {
                            @Override
                            public void accept(BookListCell bookListCell) {
                                SequelBookManager sequelBookManager = SequelBookManager.this;
                                // Cached first, so tryShowDialog below and any later caller see
                                // this plan.
                                sequelBookManager.recallData = bookListCell;
                                RecallListener recallListener = sequelBookManager.listener;
                                if (recallListener != null) {
                                    recallListener.onRecallReady();
                                }
                                // The dialog is tried now only when a main activity is on top;
                                // otherwise the cached plan waits for a later tryShowDialog call.
                                MainFragmentActivity topMainActivity = ActivityRecordManager.getInstance().getTopMainActivity();
                                if (topMainActivity != null) {
                                    SequelBookManager.this.tryShowDialog(topMainActivity);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) {
                                SequelBookManager sequelBookManager = SequelBookManager.this;
                                // Any failure, including the quota error from requestRecallPlan,
                                // leaves no plan to show.
                                sequelBookManager.recallData = null;
                            }
                        });
                    }
                }
            }
        }
    }

    public final void tryShowDialog(Context context) {
        // When pop tasks are enabled and the context is a MainFragmentActivity whose
        // isTalveTixTab() returns true, this method only logs and shows nothing.
        if (!PopTaskManager.getInstance().isPopTaskEnabled() || !(context instanceof MainFragmentActivity) || !((MainFragmentActivity) context).isTalveTixTab()) {
            if (context != null && !this.isShowing) {
                BookListCell bookListCell = this.recallData;
                if (bookListCell != null) {
                    // Only the first book of the plan is considered.
                    ItemDataModel it = CollectionsKt.getOrNull(bookListCell.getBookList(), 0);
                    if (it != null) {
                        ShowRecord.ShowRecordCompanion companion = ShowRecord.Companion;
                        SharedPreferences sharedPreferences = this.preferences;
                        String bookId = it.bookId;
                        // With a book id, this checks both the per-book limit and the daily limit.
                        if (companion.canShowDialog(sharedPreferences, bookId)) {
                            // This method writes no show counts itself; they are written only when
                            // the dialog invokes this callback, always for the first book's id.
                            new CompleteRecallDialog(context, bookListCell, null, new Function1<ItemDataModel, Unit>() {
                                @Override // kotlin.jvm.functions.Function1
                                public Unit invoke(ItemDataModel itemDataModel) {
                                    SequelBookManager.ShowRecord.Companion.recordShow(it.bookId, SequelBookManager.this.preferences);
                                    return Unit.INSTANCE;
                                }
                            }, 4).show();
                            // Set after show() so that both entry points skip further dialogs.
                            this.isShowing = true;
                        }
                    }
                }
            }
        } else {
            LogUtils2.infoLogAlt("SequelBookManager", "cancel show sequel book dialog, it will show in new pop process");
        }
    }

    @Override // app.startup.BusinessInitHelper.ConfigCallback
    public void onConfigUpdated(ConfigData configData) {
        Intrinsics.checkNotNullParameter(configData, "configData");
        SequelRecallPopConf sequelRecallPopConf = configData.sequelRecallPopConfig;
        // When the config has no pop section, the stored limits stay as they are.
        if (sequelRecallPopConf != null) {
            SharedPreferences.Editor edit = this.preferences.edit();
            int showTimesDayForDid = sequelRecallPopConf.showTimesDayForDid;
            // Only positive limits are stored. Zero or a negative value keeps the previous limit,
            // or the default of 1 that canShowDialog falls back to.
            if (showTimesDayForDid > 0) {
                edit.putInt("key_show_time_day_for_did", showTimesDayForDid);
            }
            int showTimesForBid = sequelRecallPopConf.showTimesForBid;
            if (showTimesForBid > 0) {
                edit.putInt("key_show_times_for_bid", showTimesForBid);
            }
            // apply() writes to disk in the background, but getInt sees the new values at once.
            edit.apply();
        }
    }

    @Override // app.user.api.PrivacyCallback
    public void onPrivacyChanged(Boolean firstFlag, Boolean secondFlag, Boolean thirdFlag, Boolean fourthFlag, Boolean fifthFlag, boolean sixthFlag, boolean seventhFlag, Boolean eighthFlag, boolean ninthFlag) {
        // Only an explicit TRUE in the second flag triggers a refetch; null or false is ignored.
        if (Intrinsics.areEqual(secondFlag, Boolean.TRUE)) {
            this.recallData = null;
            showRecallIfEligible();
        }
    }

    /**
     * JSON form of the show history stored under key_dialog_show_record. count is the number of
     * shows on showDate, while showBookList counts shows per book id across all days.
     */
    public static final class ShowRecord {
        public static final ShowRecordCompanion Companion = new ShowRecordCompanion(null);
        @SerializedName("count")
        private int count;
        @SerializedName("show_book_list")
        private final Map<String, Integer> showBookList = new LinkedHashMap();
        @SerializedName("show_date")
        private String showDate;

        public static final class ShowRecordCompanion {

            public ShowRecordCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            }

            /**
             * For example, a stored record dated yesterday with count 3 becomes count 1 with
             * today's date. A fresh record starts at count 0 dated today, so it also ends at 1.
             */
            public final void recordShow(String bookId, SharedPreferences sharedPreferences) {
                ShowRecord showRecord;
                Intrinsics.checkNotNullParameter(bookId, "bookId");
                Intrinsics.checkNotNullParameter(sharedPreferences, "sp");
                String formatDate = AppUtilsKt.formatDate(new Date(), "yyyy-MM-dd");
                ShowRecord loadRecord = loadRecord(sharedPreferences);
                if (loadRecord == null) {
                    showRecord = new ShowRecord();
                } else {
                    showRecord = loadRecord;
                }
                if (!Intrinsics.areEqual(formatDate, showRecord.showDate)) {
                    showRecord.count = 1;
                } else {
                    showRecord.count++;
                }
                showRecord.showDate = formatDate;
                // The per-book count is never reset by date. A missing entry counts as 0, so the
                // first show stores 1.
                int intValue = (showRecord.showBookList.get(bookId) != null ? showRecord.showBookList.get(bookId).intValue() : 0) + 1;
                showRecord.showBookList.put(bookId, intValue);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                String json = JsonUtils.toJsonString(showRecord);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(this)");
                // The last id is kept for the popup request built in requestRecallPlan.
                editor.putString("key_dialog_show_record", json).putString("key_last_show_book_id", bookId).apply();
            }

            public final boolean canShowDialog(SharedPreferences sharedPreferences, String bookId) {
                Intrinsics.checkNotNullParameter(sharedPreferences, "sp");
                ShowRecord loadRecord = loadRecord(sharedPreferences);
                // No stored record means nothing has been shown yet, so any request is allowed.
                if (loadRecord == null) {
                    return true;
                }
                // The per-book check runs only for a non-empty id. Its limit defaults to 1 when no
                // config was stored, so a book already shown once is then refused.
                if (!(bookId == null || bookId.length() == 0)) {
                    int maxTimesForBook = sharedPreferences.getInt("key_show_times_for_bid", 1);
                    int intValue = loadRecord.showBookList.get(bookId) != null ? loadRecord.showBookList.get(bookId).intValue() : 0;
                    if (intValue >= maxTimesForBook) {
                        LogUtils2.debugLogAlt("SequelBookManager", "allShowDialog:current book dialog display times exceed the upper limit, (" + intValue + ", " + maxTimesForBook + ')');
                        return false;
                    }
                }
                // A record from an earlier day doesn't count toward today's limit.
                if (!Intrinsics.areEqual(AppUtilsKt.formatDate(new Date(), "yyyy-MM-dd"), loadRecord.showDate)) {
                    return true;
                }
                // For example, with a limit of 2, a count of 1 today is allowed, while a count of
                // 2 is refused and logged.
                int maxTimesPerDay = sharedPreferences.getInt("key_show_time_day_for_did", 1);
                boolean allowed = loadRecord.count < maxTimesPerDay;
                if (!allowed) {
                    LogUtils2.debugLogAlt("SequelBookManager", AppUtils.newBuilderWithText("allShowDialog:dialog displayed on the day exceeds the upper limit, (").append(loadRecord.count).append(", ").append(maxTimesPerDay).append(')').toString());
                }
                return allowed;
            }

            public final ShowRecord loadRecord(SharedPreferences sharedPreferences) {
                Intrinsics.checkNotNullParameter(sharedPreferences, "sp");
                // Callers treat a null result as having no show history.
                return (ShowRecord) JsonUtils.fromJsonSafe(sharedPreferences.getString("key_dialog_show_record", null), ShowRecord.class);
            }
        }

        /**
         * A new record is dated today with count 0, which recordShow then raises to 1.
         */
        public ShowRecord() {
            String formatDate = AppUtilsKt.formatDate(new Date(), "yyyy-MM-dd");
            this.count = 0;
            this.showDate = formatDate;
        }
    }
}
