/*
 * Collects player and page context into one shared JSONObject through chainable setters. It posts
 * an analytics event from that object when playback starts, when playback ends, and when the
 * player is clicked. Setters only write keys, and doReport picks the keys to send by event name,
 * so each event carries whatever earlier calls left behind. onPlayStart and onPlayEnd share
 * startTime and the playing flag to measure watch time. setForward must come before
 * setClickedContent, and setClickedContent before setToOrder, for the mapped values to come out
 * right. Many of the other interface methods do nothing beyond returning this.
 */
package app.series.report;

import app.player.entity.PlayEntity;
import app.eventlog.ShortPlayEventLogger;
import app.guide.slide.JsonUtils;
import app.image.LogUtils2;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.video.model.VideoEpisode;

import java.io.Serializable;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.SetsKt;

public final class SeriesReporter implements ShortPlayEventLogger {
    public static final SeriesReporter EMPTY = null;
    /**
     * Gives the direction used when a progress action is mapped. It stays true until setForward
     * changes it.
     */
    public boolean forward;
    /**
     * Is true between onPlayStart and the next onPlayEnd. It keeps video_over from being reported
     * twice, or without a start.
     */
    public boolean playing;
    /**
     * Wall-clock milliseconds recorded by onPlayStart. onPlayEnd uses it to compute the reported
     * duration.
     */
    public long startTime;
    /**
     * Keys sent with video_play. Duration and percent are left out, so the duration of 0 written
     * at start does not go out with this event.
     */
    public final Set<String> videoPlayKeys = SetsKt.mutableSetOf(new String[]{"video_id", "series_id", "tab_name", "category_name", "module_name", "rank", "page_type", "play_type", "loading_time", "order", "button_name", "enter_from"});
    /**
     * Keys sent with video_over. Unlike the play set, it carries duration and percent and drops
     * play_type and loading_time.
     */
    public final Set<String> videoOverKeys = SetsKt.mutableSetOf(new String[]{"video_id", "series_id", "tab_name", "category_name", "module_name", "rank", "page_type", "duration", "percent", "order", "button_name", "enter_from"});
    /**
     * Keys sent with click_video_player. This is the only set that includes clicked_content and
     * to_order.
     */
    public final Set<String> clickPlayerKeys = SetsKt.mutableSetOf(new String[]{"video_id", "series_id", "tab_name", "category_name", "module_name", "rank", "page_type", "order", "clicked_content", "to_order", "button_name", "enter_from"});
    /**
     * Shared state that every setter writes into. Values stay between events until they are
     * overwritten; nothing in this class removes a key except a put with null.
     */
    public final JSONObject params = new JSONObject();

    public static final ReportItem DEFAULT_INFO = new ReportItem();

    public SeriesReporter() {
        this.forward = true;
    }

    /**
     * Builds a debug message, reduces params to the key set for the event, and posts the result
     * through ReportManager. An Exception thrown while filtering or posting is logged with the
     * message built so far; it does not propagate to the player callback.
     */
    public final void doReport(String event) {
        String message = "doOnReport(" + event + "), params:" + this.params + ", ";
        try {
            JSONObject source = this.params;
            // Known events report only their own keys; others report every key
            Set<String> keys;
            switch (event) {
                case "video_over":
                    keys = this.videoOverKeys;
                    break;
                case "video_play":
                    keys = this.videoPlayKeys;
                    break;
                case "click_video_player":
                    keys = this.clickPlayerKeys;
                    break;
                default:
                    keys = JsonUtils.toMap(this.params).keySet();
                    break;
            }
            JSONObject finalParams = JsonUtils.filterKeys(source, keys);
            message = message + "finalParams=" + finalParams + ",";
            ReportManager.postEv(event, finalParams);
            // The debug line is written only after postEv returns, so a failed post shows up only
            // in the error log.
            LogUtils2.debugLog("SeriesReporter", message);
        } catch (Exception e) {
            LogUtils2.errorLog("SeriesReporter", message + " error:" + e);
        }
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger applyPageRecorder(Serializable serializable) throws JSONException {
        PageRecorder pageRecorder;
        if (serializable instanceof PageRecorder) {
            pageRecorder = (PageRecorder) serializable;
        } else {
            pageRecorder = null;
        }
        if (pageRecorder != null) {
            Serializable tabName = pageRecorder.params.get("tab_name");
            if (tabName != null) {
                this.params.put("tab_name", tabName);
            }
            Serializable categoryName = pageRecorder.params.get("category_name");
            if (categoryName != null) {
                this.params.put("category_name", categoryName);
            }
            Serializable moduleName = pageRecorder.params.get("module_name");
            if (moduleName != null) {
                this.params.put("module_name", moduleName);
            }
            Serializable rank = pageRecorder.params.get("rank");
            if (rank != null) {
                this.params.put("rank", rank);
            }
            Serializable pageType = pageRecorder.params.get("page_type");
            if (pageType != null) {
                this.params.put("page_type", pageType);
            }
            Serializable buttonName = pageRecorder.params.get("button_name");
            if (buttonName != null) {
                this.params.put("button_name", buttonName);
            }
            Serializable enterFrom = pageRecorder.params.get("enter_from");
            if (enterFrom != null) {
                this.params.put("enter_from", enterFrom);
            }
        }
        return this;
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger markReady() {
        return this;
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public void onBuffer() {
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public void onClickVideoPlayer() {
        doReport("click_video_player");
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public void onComplete() {
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public void onFinish() {
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public void onPlayEnd() {
        try {
            if (!this.playing) {
                return;
            }
            // The flag is cleared before reporting, so a second onPlayEnd without a new start
            // returns early.
            this.playing = false;
            long elapsed = System.currentTimeMillis() - this.startTime;
            this.params.put("duration", elapsed < 0L ? 0L : elapsed);
            doReport("video_over");
        } catch (Throwable thrown) {
            // rethrow lets the checked JSONException from put escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public void onPlayStart() {
        try {
            this.startTime = System.currentTimeMillis();
            this.playing = true;
            this.params.put("duration", 0);
            doReport("video_play");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public void onPrepare() {
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public void onRelease() {
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public void onSeekStart() {
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger reset() {
        return this;
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger setAutoNext() {
        return this;
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger setClickedContent(String action) {
        try {
            String content;
            if (action != null && action.equals("click_pause")) {
                content = "pause";
            } else if (action != null && action.equals("click_continue")) {
                content = "play";
            } else if (action != null && action.equals("abstract_more")) {
                content = "more_intro";
            } else if (action != null && action.equals("series_more")) {
                content = "menu";
            } else if (action != null && action.equals("choose_video")) {
                content = "switch";
            } else if (action != null && action.equals("progress") && this.forward) {
                content = "fast_forward";
            } else if (action != null && action.equals("progress") && !this.forward) {
                content = "fast_backward";
            } else if (action != null && action.equals("last_video")) {
                content = "last_video";
            } else if (action != null && action.equals("next_video")) {
                content = "next_video";
            } else if (action != null && action.equals("exit")) {
                content = "leave";
            } else if (action != null && action.equals("video_more")) {
                content = "more";
            } else if (action != null && action.equals("feedback")) {
                content = "report";
            } else if (action != null && action.equals("follow_series")) {
                content = "collect";
            } else if (action != null && action.equals("clear_screen_on")) {
                content = "immersive";
            } else {
                content = action != null && action.equals("clear_screen_off") ? "no_immersive" : "";
            }
            this.params.put("clicked_content", content);
            return this;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger setDuration(long duration) {
        return this;
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger setEpisode(VideoEpisode videoEpisode) throws JSONException {
        // Needs a non-null episode. series_id, video_id and order belong to all three per-event
        // key sets, so these values go out with every known event.
        this.params.put("series_id", videoEpisode.name);
        this.params.put("video_id", videoEpisode.vid);
        this.params.put("order", videoEpisode.duration);
        return this;
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger setEpisodeIndex(int index) {
        return this;
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger setFeedType(String feedType) {
        return this;
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger setFullScreen() {
        return this;
    }

    public ShortPlayEventLogger setPlayEntity(PlayEntity playEntity) {
        return this;
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger setPercent(Serializable serializable) {
        try {
            this.params.put("percent", serializable);
            return this;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger setPlayType(String source) {
        try {
            String playType;
            if (source != null) {
                switch (source) {
                    case "choose":
                        playType = "manual_play";
                        break;
                    case "draw_pre":
                        playType = "manual_play";
                        break;
                    case "continue":
                        playType = "pause_play";
                        break;
                    case "click":
                        playType = "first_video";
                        break;
                    case "draw_auto":
                        playType = "auto_play";
                        break;
                    case "draw_next":
                        playType = "manual_play";
                        break;
                    default:
                        playType = "other";
                        break;
                }
            } else {
                playType = "other";
            }
            this.params.put("play_type", playType);
            return this;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger setScene(String scene) {
        return this;
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger setSource(String source) {
        return this;
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger setSpeed(float speed) {
        return this;
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger setToOrder(Serializable serializable) {
        try {
            if ("switch".equals(this.params.opt("clicked_content"))) {
                if (!(serializable instanceof Integer)) {
                    serializable = null;
                }
                Integer num = (Integer) serializable;
                this.params.put("to_order", num != null ? num.intValue() : 0);
            }
            return this;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger withDefaults() {
        return this;
    }

    @Override // app.eventlog.ShortPlayEventLogger
    public ShortPlayEventLogger setForward(boolean forward) {
        this.forward = forward;
        return this;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
