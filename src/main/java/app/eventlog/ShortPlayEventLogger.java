package app.eventlog;

import app.report.PageRecorder;
import app.video.model.VideoEpisode;

import java.io.Serializable;

import org.json.JSONException;

/**
 * Setters return the logger so calls can be chained. send, submit, report and the other void calls
 * end the chain.
 */
public interface ShortPlayEventLogger {
    ShortPlayEventLogger setVid(String vid);

    ShortPlayEventLogger setEvent(String event);

    ShortPlayEventLogger setProgress(float progress);

    ShortPlayEventLogger setSource(String source);

    ShortPlayEventLogger setSeriesId(String seriesId);

    ShortPlayEventLogger setTitle(String title);

    /**
     * setEpisode and putExtra can throw JSONException, so a chain that uses them must handle it.
     */
    ShortPlayEventLogger setEpisode(VideoEpisode episode) throws JSONException;

    ShortPlayEventLogger setIndex(int index);

    ShortPlayEventLogger setDuration(long duration);

    ShortPlayEventLogger setRecorder(PageRecorder recorder);

    ShortPlayEventLogger putData(Serializable data);

    ShortPlayEventLogger putExtra(Serializable extra) throws JSONException;

    ShortPlayEventLogger setSilent(boolean silent);

    ShortPlayEventLogger markStart();

    ShortPlayEventLogger markEnd();

    void send();

    void submit();

    void dispatch();

    void begin();

    void finish();

    void report();

    void clear();

    void release();

    void flush();

    ShortPlayEventLogger reset();

    ShortPlayEventLogger addParam(Serializable param);

    ShortPlayEventLogger withPage();

    ShortPlayEventLogger withDefaults();

    // What SeriesReporter, the series player's reporter, does on each event.

    ShortPlayEventLogger applyPageRecorder(Serializable recorder) throws JSONException;

    ShortPlayEventLogger markReady();

    void onBuffer();

    void onClickVideoPlayer();

    void onComplete();

    void onFinish();

    void onPlayEnd();

    void onPlayStart();

    void onPrepare();

    void onRelease();

    void onSeekStart();

    ShortPlayEventLogger setAutoNext();

    ShortPlayEventLogger setClickedContent(String action);

    ShortPlayEventLogger setEpisodeIndex(int index);

    ShortPlayEventLogger setFeedType(String feedType);

    ShortPlayEventLogger setFullScreen();

    ShortPlayEventLogger setPercent(Serializable percent);

    ShortPlayEventLogger setPlayType(String source);

    ShortPlayEventLogger setScene(String scene);

    ShortPlayEventLogger setSpeed(float speed);

    ShortPlayEventLogger setToOrder(Serializable order);

    ShortPlayEventLogger setForward(boolean forward);

    // The names LordeRexReporter reports under.

    default ShortPlayEventLogger setClickContent(String action) {
        return setClickedContent(action);
    }

    default void reportClick() {
        onClickVideoPlayer();
    }

    default ShortPlayEventLogger setProgressPercent(int percent) {
        return setPercent(percent);
    }

    default ShortPlayEventLogger setPlaySpeed(float speed) {
        return setSpeed(speed);
    }

    default ShortPlayEventLogger setRank(Integer order) {
        return setToOrder(order);
    }

    default ShortPlayEventLogger markPlayStart() {
        return markReady();
    }

    default void reportPlay() {
        onPlayStart();
    }

    default void reportPlayOver() {
        onPlayEnd();
    }
}
