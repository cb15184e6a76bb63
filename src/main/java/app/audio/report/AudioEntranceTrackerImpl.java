/*
 * Sends the reader's analytics events for taps on the audio entrance and for the toasts shown when
 * entering listening fails. The three click methods build the same click_reader parameters: the
 * book id, clicked_content audio_button, a fixed status, and is_new_detail_page only when it is
 * true. They differ only in that status. The two toast methods send toast_show with a fixed toast
 * key. One shared instance is reached through lazyInstance, and setPageRecorder hands a page
 * recorder to the EventManager singleton rather than keeping it here.
 */
package app.audio.report;

import android.text.TextUtils;

import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.util.LazyUtils;
import app.audio.event.EventManager;
import reader.audio.AudioEntranceTracker;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AudioEntranceTrackerImpl implements AudioEntranceTracker {
    /**
     * Shared tracker, created through InstanceInitializer under the synchronized thread-safety
     * mode.
     */
    public static final Lazy<AudioEntranceTrackerImpl> lazyInstance = LazyUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceInitializer.INSTANCE);

    public AudioEntranceTrackerImpl() {
    }

    /**
     * Reports a tap on the audio button for a book that has audio, with status available. The
     * status literal is non-empty, so the isEmpty check lets it through.
     */
    @Override
    public void reportAudioAvailableClick(String src, boolean isNewDetailPage) {
        Intrinsics.checkNotNullParameter(src, "bookId");
        Intrinsics.checkNotNullParameter("audio_button", "position");
        Intrinsics.checkNotNullParameter("available", "status");
        Params params = new Params();
        params.put("book_id", src);
        params.put("clicked_content", "audio_button");
        if (!TextUtils.isEmpty("available")) {
            params.put("status", "available");
        }
        // is_new_detail_page is sent as 1 only for the new detail page; for the old one the key is
        // left out rather than sent as 0.
        if (isNewDetailPage) {
            params.put("is_new_detail_page", 1);
        }
        ReportManager.reportEvent("click_reader", params);
    }

    @Override
    public void reportOffshelfToastShow() {
        Intrinsics.checkNotNullParameter("audio_reader_listenentrance_enter_fail_toast_offshelf", "toast");
        Params params = new Params();
        params.put("toast", "audio_reader_listenentrance_enter_fail_toast_offshelf");
        ReportManager.reportEvent("toast_show", params);
    }

    /**
     * Same event as the available click, with status unavailable_noaudio.
     */
    @Override
    public void reportNoAudioClick(String src, boolean isNewDetailPage) {
        Intrinsics.checkNotNullParameter(src, "bookId");
        Intrinsics.checkNotNullParameter("audio_button", "position");
        Intrinsics.checkNotNullParameter("unavailable_noaudio", "status");
        Params params = new Params();
        params.put("book_id", src);
        params.put("clicked_content", "audio_button");
        if (!TextUtils.isEmpty("unavailable_noaudio")) {
            params.put("status", "unavailable_noaudio");
        }
        if (isNewDetailPage) {
            params.put("is_new_detail_page", 1);
        }
        ReportManager.reportEvent("click_reader", params);
    }

    @Override
    public void reportNoAudioToastShow() {
        Intrinsics.checkNotNullParameter("audio_reader_listenentrance_enter_fail_toast_noaudio", "toast");
        Params params = new Params();
        params.put("toast", "audio_reader_listenentrance_enter_fail_toast_noaudio");
        ReportManager.reportEvent("toast_show", params);
    }

    /**
     * Same event again, with status unavailable_offshelf.
     */
    @Override
    public void reportOffshelfClick(String src, boolean isNewDetailPage) {
        Intrinsics.checkNotNullParameter(src, "bookId");
        Intrinsics.checkNotNullParameter("audio_button", "position");
        Intrinsics.checkNotNullParameter("unavailable_offshelf", "status");
        Params params = new Params();
        params.put("book_id", src);
        params.put("clicked_content", "audio_button");
        if (!TextUtils.isEmpty("unavailable_offshelf")) {
            params.put("status", "unavailable_offshelf");
        }
        if (isNewDetailPage) {
            params.put("is_new_detail_page", 1);
        }
        ReportManager.reportEvent("click_reader", params);
    }

    /**
     * A null recorder is ignored, so the config EventManager already caches stays in place.
     */
    @Override
    public void setPageRecorder(PageRecorder listenBookContextSimpleClickLog) {
        EventManager eventManager = EventManager.getInstance();
        if (listenBookContextSimpleClickLog != null) {
            eventManager.cachedConfig = listenBookContextSimpleClickLog;
        }
    }

    /**
     * The constructor InstanceInitializer uses; the marker argument is ignored and is passed as
     * null.
     */
    public AudioEntranceTrackerImpl(DefaultConstructorMarker marker) {
    }

    /**
     * Always reader, the page name these events belong to.
     */
    @Override
    public String getPageName() {
        return "reader";
    }
}
