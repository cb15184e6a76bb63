/*
 * Builds analytics for a book detail page and sends it two ways: Params events through
 * ReportManager.reportEvent and JSON monitor events through EventReporter.report, with several
 * events also handed to the IUg service by sendTrackEvent. reportGoDetail is the entry point: it
 * stamps enterElapsedMs, turns the intent's "enter_from" PageRecorder extra into moduleParams and
 * fills moduleName if it is still empty. Later calls read that shared state: reportBookOpen takes
 * module_name from moduleParams, parsing the intent itself while moduleParams is null, and
 * reportStayDuration sends moduleName. awaitingEnterTotal lets the "enter_total_time" stage
 * through once per instance.
 */
package app.book.detail.data;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import app.player.callback.AppUtils;
import app.delivery.assets.AssetFixFlags;
import analytics.event.Params;
import app.exception.ErrorCodeException;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.detail.contract.BookEventReporter;
import app.consent.ui.DynamicOptSwitch;
import app.widget.scheme.ServiceLocator;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.AnimatorProxy;
import app.config.model.EnableFlagConfig5;
import app.perf.device.DeviceMetric;
import app.sdk.error.SilentException;
import core.monitor.EventReporter;

import com.ss.android.common.applog.AppLog;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.ssconfig.settings.IBytebenchMonitorV400Config;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports book detail page events and APM stage durations.
 */
public final class BookDetailReporter implements BookEventReporter {

    public static long lastEnterTotalTime;
    /**
     * Module name sent with every stage duration; reportGoDetail sets it only while it is null or
     * empty, so the first non-empty value sticks, and it stays null if no enter params were ever
     * parsed.
     */
    public String moduleName;
    /**
     * Enter params parsed from the intent; replaced on each reportGoDetail, even by null, and it
     * also carries the fields reportGoDetail adds, since it is the same object.
     */
    public Params moduleParams;
    /**
     * Cleared by the first "enter_total_time" report and never set back in this class, so later
     * totals on this instance are dropped.
     */
    public boolean awaitingEnterTotal = true;
    /**
     * Time of the last reportGoDetail from SystemClock.elapsedRealtime, a boot-relative clock that
     * keeps counting in deep sleep and is not wall time.
     */
    public long enterElapsedMs;

    /**
     * Sends an "error_detail" event with bookId, scene, err_code and logId (only for
     * ErrorCodeException), toString, and the message followed by stack text, then logs the same
     * text; any exception while building or sending is swallowed, so reporting never throws to the
     * caller.
     */
    @Override
    public void reportError(String scene, String bookId, Throwable e) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(e, "e");
        // A SilentException is neither reported nor logged.
        if (e instanceof SilentException) {
            return;
        }
        JSONObject error = new JSONObject();
        try {
            error.put("bookId", bookId);
            error.put("scene", scene);
            if (e instanceof ErrorCodeException) {
                error.put("err_code", ((ErrorCodeException) e).code);
                error.put("logId", ((ErrorCodeException) e).logId);
            }
            error.put("err_msg", e.toString());
            // String.valueOf turns a null message into "null"; passing null straight to the
            // StringBuilder constructor would throw.
            StringBuilder sb = new StringBuilder(String.valueOf(e.getMessage()));
            sb.append("\n");
            sb.append(LogUtils2.getStackTraceText(e, 5));
            error.put("stacktrace", sb.toString());
            EventReporter.report("error_detail", error, null, null);
            LogUtils2.errorLogAlt("reportErrDetail", scene + " throwable=" + sb);
        } catch (Exception unused) {
        }
    }

    /**
     * Sends "click_page" when a book is opened; bookStatus goes out under the key detail_category
     * and detailCategory under read_type, exactly as written here.
     */
    @Override
    public void reportBookOpen(String bookId, boolean isInterFeed, String clickedEvent, String bookStatus, String genre, String bookType, Intent extraDetailData, String detailCategory) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(clickedEvent, "clickedEvent");
        Params params = new Params();
        // Parse lazily when reportGoDetail has not run or found no PageRecorder; if the intent
        // still has none, moduleParams stays null, module_name is left out, and the parse is tried
        // again on the next call.
        if (moduleParams == null) {
            moduleParams = parseEnterParams(extraDetailData);
        }
        Params moduleParamsEntry = moduleParams;
        if (moduleParamsEntry != null) {
            params.put("module_name", moduleParamsEntry.getTyped("module_name", ""));
        }
        params.put("book_id", bookId);
        params.put("is_inter_feed", isInterFeed ? "1" : "0");
        if (bookStatus != null) {
            params.put("detail_category", bookStatus);
        }
        // Locale.ROOT keeps lowercasing independent of the device language, so for example a
        // Turkish locale does not turn "I" into a dotless i.
        String lower = clickedEvent.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase(locale)");
        params.put("clicked_content", lower);
        // Null or empty optional fields are left out rather than sent as empty strings.
        if (!(genre == null || genre.length() == 0)) {
            params.put("genre", genre);
        }
        if (!(bookType == null || bookType.length() == 0)) {
            params.put("switch_type", bookType);
        }
        if (!(detailCategory == null || detailCategory.length() == 0)) {
            params.put("read_type", detailCategory);
        }
        // The same params object goes to the tracker first and then to click_page.
        sendTrackEvent(bookId, params);
        ReportManager.reportEvent("click_page", params);
    }

    /**
     * Sends "click_post" for a post tap; paramsOf receives post_id paired with bookId and book_id
     * paired with postId, and the last two arguments go to module_name and page_type.
     */
    @Override
    public void reportBookAction(String bookId, String postId, String bookName, String iconContent) {
        Params subscription = app.util2.AppUtils.paramsOf("post_id", bookId, "book_id", postId);
        subscription.put("module_name", bookName);
        subscription.put("page_type", iconContent);
        ReportManager.reportEvent("click_post", subscription);
    }

    /**
     * Sends "click_page" without module_name; unlike reportBookOpen, clickedContent keeps its
     * case.
     */
    @Override
    public void reportBookStatus(String bookId, boolean isInterFeed, String clickedContent, String genre) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(clickedContent, "clickedContent");
        Params subscription = new Params();
        subscription.put("book_id", bookId);
        subscription.put("is_inter_feed", isInterFeed ? "1" : "0");
        subscription.put("clicked_content", clickedContent);
        if (!(genre == null || genre.length() == 0)) {
            subscription.put("genre", genre);
        }
        sendTrackEvent(bookId, subscription);
        ReportManager.reportEvent("click_page", subscription);
    }

    /**
     * Same payload as reportBookAction, sent as the impression event "impr_post".
     */
    @Override
    public void reportBookClick(String bookId, String postId, String bookName, String iconContent) {
        Params impression = app.util2.AppUtils.paramsOf("post_id", bookId, "book_id", postId);
        impression.put("module_name", bookName);
        impression.put("page_type", iconContent);
        ReportManager.reportEvent("impr_post", impression);
    }

    /**
     * Sends a "bookdetail_monitor" Params event whose first field is named by key; e.g. key
     * "load_time", enterFrom 120, enterResult 5, requestPhase 2 gives load_time=120, size=5,
     * position=2, plus the device score as grad.
     */
    @Override
    public void reportReadProgress(String key, long enterFrom, int enterResult, int requestPhase) {
        Intrinsics.checkNotNullParameter(key, "key");
        Params entry = new Params();
        entry.put(key, enterFrom);
        entry.put("size", enterResult);
        entry.put("position", requestPhase);
        entry.put("grad", AppUtilsKt.getDeviceScore());
        EnableFlagConfig5 config = (EnableFlagConfig5) SsConfigManager.getSettings(IBytebenchMonitorV400Config.class);
        // When the settings lookup returns null, a local EnableFlagConfig5(false, 1) stands in, so
        // getEnable is never called on null.
        boolean energyEnabled = (config != null ? config : new EnableFlagConfig5(false, 1)).getEnable();
        // Battery, temperature, free memory and the optimisation switches are added only while
        // that flag is on.
        if (energyEnabled) {
            Bundle deviceInfo = AppUtilsKt.getDynamicDeviceInfo();
            entry.put("battery", deviceInfo.get(DeviceMetric.BATTERY.key));
            entry.put("temp", deviceInfo.get(DeviceMetric.TEMPERATURE.key));
            entry.put("remain_memory", deviceInfo.get(DeviceMetric.REMAIN_MEMORY.key));
            entry.put("dynamicOpt", AssetFixFlags.enabled);
            DynamicOptSwitch opt = DynamicOptSwitch.INSTANCE;
            entry.put("preloadOpt", DynamicOptSwitch.isMemoryOptEnabled());
            entry.put("detailOpt", DynamicOptSwitch.isAnimOptEnabled());
            entry.put("animEnable", AnimatorProxy.isEnabled());
        }
        ReportManager.reportEvent("bookdetail_monitor", entry);
    }

    /**
     * Sends one APM stage duration to "bookdetail_monitor" as the JSON metric {key: enterFrom},
     * with module_name, optional page_type and data_from, and ab_sdk_version in the second object;
     * the fourth argument is always an empty object.
     */
    @Override
    public void reportStayDuration(String key, long enterFrom, PageRecorder baseService, String enterTime) {
        Intrinsics.checkNotNullParameter(key, "key");
        // the total enter time is reported only once
        if (Intrinsics.areEqual(key, "enter_total_time")) {
            if (!awaitingEnterTotal) return;
            // The flag is cleared before the payload is built, so a failed send still uses up the
            // single allowed report.
            awaitingEnterTotal = false;
        }
        LogUtils2.debugLogAlt("BookDetail-repoter", "reportApmStageDuration > " + key + ":" + enterFrom + "ms");
        JSONObject info = new JSONObject();
        JSONObject poll = new JSONObject();
        try {
            info.putOpt(key, enterFrom);
            JSONObject metrics = new JSONObject();
            metrics.put("module_name", moduleName);
            if (baseService != null) {
                // page_type comes from the PageRecorder's extraInfo and is left out when the
                // recorder or that entry is null.
                Serializable pageType = baseService.extraInfo.get("page_type");
                if (pageType != null) {
                    metrics.put("page_type", pageType);
                }
            }
            if (enterTime != null) {
                metrics.put("data_from", enterTime);
            }
            String serviceName = "bookdetail_monitor";
            Intrinsics.checkNotNullParameter(serviceName, "serviceName");
            metrics.put("ab_sdk_version", AppLog.abSdkVersion);
            EventReporter.report(serviceName, metrics, info, poll);
        } catch (Exception unused) {
        }
    }

    /**
     * Hands bookId and params to the IUg service's tracker, looked up again on every call.
     */
    public final void sendTrackEvent(String bookId, Params params) {
        ServiceLocator locator = ServiceLocator.INSTANCE;
        ServiceLocator.getService(IUg.class).getUgInfo().track(bookId, params);
    }

    /**
     * Returns a new Params holding the entries of the intent's "enter_from" PageRecorder extraInfo
     * plus detail_type=page, or null when the intent is null or that extra is missing or not a
     * PageRecorder.
     */
    public final Params parseEnterParams(Intent intent) {
        Object extra = intent != null ? AppUtils.getIntentExtra(intent, "enter_from") : null;
        if (extra instanceof PageRecorder) {
            Params params = new Params();
            params.putAll(((PageRecorder) extra).extraInfo);
            params.put("detail_type", "page");
            return params;
        }
        return null;
    }

    /**
     * Puts a genre into params; when both the argument and source's genre are null or empty,
     * nothing is written. Example: genre "" with source genre "fantasy" puts "fantasy", while
     * genre "sci-fi" wins over any source value.
     */
    public final void fillGenre(Params params, Params source, String genre) {
        // fall back to the genre already present in the source params
        if (genre == null || genre.length() == 0) {
            String sourceGenre = source.getString("genre", "");
            if (sourceGenre != null && sourceGenre.length() != 0) {
                genre = source.getString("genre", "");
            } else {
                genre = null;
            }
        }
        if (genre != null && genre.length() != 0) {
            params.put("genre", genre);
        }
    }

    /**
     * Sends "go_detail" when the detail page is entered; nothing is sent when the intent has no
     * PageRecorder, though enterElapsedMs and moduleParams (then null) are still updated.
     */
    public void reportGoDetail(Intent intent, String bookId, String rank, boolean isInterFeed, String clickContent, boolean bookStatus, String genre, boolean bookType, Integer position, boolean detailCategory) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(rank, "rank");
        enterElapsedMs = SystemClock.elapsedRealtime();
        Params tid = parseEnterParams(intent);
        // moduleParams now points at tid, so everything put on tid below is also seen by later
        // reportBookOpen calls.
        moduleParams = tid;
        if (tid != null) {
            tid.put("book_id", bookId);
            if (isInterFeed) {
                tid.put("rank", rank);
            }
            String bookName = moduleName;
            // Only the first non-empty module name is kept; later entries do not overwrite it.
            if (bookName == null || bookName.length() == 0) {
                moduleName = tid.getString("module_name", "");
            }
            tid.put("is_inter_feed", isInterFeed ? "1" : "0");
            if (clickContent != null) {
                tid.put("creation_update_status", clickContent);
            }
            // String.valueOf gives "true" or "false" here, while the boolean flags below use "1"
            // and "0".
            tid.put("has_download", String.valueOf(bookStatus));
            fillGenre(tid, tid, genre);
            tid.put("if_tag_show_page", bookType ? "1" : "0");
            // e.g. position 3 gives "3"; null, 0 or a negative count gives "".
            tid.put("num_is_reading", position != null && position.intValue() > 0 ? position.toString() : "");
            sendTrackEvent(bookId, tid);
            // Extra UG params are appended when the intent's "from_ug" or "need_track_bid" extra
            // equals "1"; this runs after sendTrackEvent and before go_detail is sent.
            if (Intrinsics.areEqual(intent != null ? intent.getStringExtra("from_ug") : null, "1") || Intrinsics.areEqual(intent != null ? intent.getStringExtra("need_track_bid") : null, "1")) {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                ServiceLocator.getService(IUg.class).appendTrackParams(tid, bookId);
            }
            // detailCategory true means first_click, false means switch.
            tid.put("click_type", detailCategory ? "first_click" : "switch");
            ReportManager.reportEvent("go_detail", tid);
        }
    }
}
