/*
 * Times a card from construction and sends one monitoring event for each report call. The event
 * carries the scene, a status, an optional url and error reason, and the milliseconds elapsed. The
 * scene is read lazily from the page recorder through SceneLookup, and the static bridges let
 * callers leave url and error reason out by bit mask.
 */
package app.lynx.card;

import android.graphics.Rect;

import app.report2.PageRecorder;
import app.settings.ssconfig.AppUtilsKt;

import core.monitor.EventReporter;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public class CardStat implements CardEventListener {
    public final PageRecorder session;
    public final long startTime;
    public final Lazy sceneLazy;

    public CardStat(PageRecorder pageRecorder, long time, int defaultsMask) {
        // Bit 2 of defaultsMask ignores time and starts the clock now: mask 2 with time 500 takes
        // the current clock, while mask 0 keeps 500.
        long currentTimeMillis = (defaultsMask & 2) != 0 ? System.currentTimeMillis() : time;
        this.session = pageRecorder;
        this.startTime = currentTimeMillis;
        this.sceneLazy = AppUtilsKt.lazyUnsafe(new SceneLookup(this));
    }

    /**
     * Default-argument bridge. url and errReason reach report as null only when their mask bit is set.
     */
    public static void reportWithDefaults(CardStat cardStat, String status, String url, String errReason, int defaultsMask, Object marker) {
        int urlDefault = 2 & defaultsMask;
        int errReasonDefault = 4 & defaultsMask;
        // Example: mask 6 sets both bits, so report gets the status with url and errReason both
        // null, and neither key appears in the event.
        cardStat.report(status, urlDefault != 0 ? null : url, errReasonDefault != 0 ? null : errReason);
    }

    /**
     * Same bridge under the default-argument name, delegating unchanged.
     */
    public static void report$default(CardStat cardStat, String status, String url, String errReason, int defaultsMask, Object marker) {
        reportWithDefaults(cardStat, status, url, errReason, defaultsMask, marker);
    }

    public final void report(String status, String url, String errReason) {
        try {
            JSONObject jsonObject = new JSONObject();
            // putOpt skips null values, so a missing scene, url or errReason leaves its key out of
            // the event rather than writing null.
            jsonObject.putOpt("scene", (String) this.sceneLazy.getValue());
            jsonObject.putOpt("status", status);
            jsonObject.putOpt("url", url);
            jsonObject.putOpt("err_reason", errReason);
            JSONObject duration = new JSONObject();
            // Elapsed milliseconds since startTime: a start of 1000 and a clock of 1450 give time
            // 450.
            duration.put("time", System.currentTimeMillis() - this.startTime);
            EventReporter.monitorEvent("lynx_card_stat", jsonObject, duration, null);
        } catch (Throwable e) {
            // A checked JSONException from put is rethrown unchanged by sneakyThrow without a
            // throws clause.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onEvent(String event, JSONObject params) {
        Intrinsics.checkNotNullParameter(event, "eventName");
    }

    @Override
    public final Rect getRect() {
        return null;
    }

    @Override
    public boolean isVisible() {
        throw null;
    }

    /**
     * Throws its argument as the inferred unchecked type T. The RuntimeException return type only
     * lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
