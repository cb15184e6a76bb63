/*
 * Builds and sends one reader_stage_duration monitor event when an Observable created from it is
 * subscribed. The event carries the duration under the stage's name. It also carries an extras
 * object holding the current module name, the first-entry flag, each optional reader field that is
 * non-null, and the ab_sdk_version value.
 */
package app.reader.report;

import com.ss.android.common.applog.AppLog;

import core.monitor.EventReporter;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderStageReporter<T> implements ObservableOnSubscribe<String> {
    public final String eventName;
    public final long durationMs;
    public final JSONObject extras;
    public final boolean firstEnterReader;
    public final Integer readerType;
    public final Integer readerStyle;
    public final Integer enterInBookStyle;

    public final Boolean hasCache;

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws JSONException {
        Intrinsics.checkNotNullParameter(emitter, "it");
        JSONObject services = new JSONObject();
        JSONObject category = new JSONObject();

        services.putOpt(this.eventName, this.durationMs);
        // An extras object given by the caller is changed in place, so the caller should not reuse
        // it while the report runs.
        JSONObject transformedExtras = extras != null ? extras : new JSONObject();
        // Read when the report runs, not when it was requested.
        transformedExtras.put("module_name", ReaderMonitor.moduleName);
        transformedExtras.put("isFirstEnterReader", firstEnterReader);

        Number styleType = this.readerType;
        // Each optional field is written only when non-null, as a plain int or boolean.
        if (styleType != null) {
            transformedExtras.put("readerType", styleType.intValue());
        }

        Number readerStyle = this.readerStyle;
        if (readerStyle != null) {
            transformedExtras.put("reader_style", readerStyle.intValue());
        }

        Number enterInBookStyle = this.enterInBookStyle;
        if (enterInBookStyle != null) {
            transformedExtras.put("enter_in_book_style", enterInBookStyle.intValue());
        }

        Boolean hasCache = this.hasCache;
        if (hasCache != null) {
            transformedExtras.put("has_cache", hasCache.booleanValue());
        }

        Intrinsics.checkNotNullParameter("reader_stage_duration", "serviceName");
        // JSONObject.put returns the same object, so the extras with ab_sdk_version go second, the
        // durations third and an empty category fourth.
        EventReporter.monitorEvent("reader_stage_duration", transformedExtras.put("ab_sdk_version", AppLog.abSdkVersion), services, category);
    }

    /**
     * Stores the values as given; ReaderMonitor has already rejected a null name and durations
     * below 1 ms.
     */
    public ReaderStageReporter(String serviceName, long metrics, JSONObject extra, boolean isFirstEnterReader, Integer readerType, Integer readerStyle, Integer enterInBookStyle, Boolean hasCache) {
        this.eventName = serviceName;
        this.durationMs = metrics;
        this.extras = extra;
        this.firstEnterReader = isFirstEnterReader;
        this.readerType = readerType;
        this.readerStyle = readerStyle;
        this.enterInBookStyle = enterInBookStyle;
        this.hasCache = hasCache;
    }
}
