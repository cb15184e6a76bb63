/*
 * Describes how a short-video playback logger is driven: fields are gathered through chained
 * calls, and a void call such as report or onPlayEnd closes the chain. Members without a body are
 * required of every logger. Most aliases only forward to a core method, so they behave as their
 * target does, and overriding the target changes every alias that points at it.
 */
package app.eventlog;

import app.report.PageRecorder;
import app.video.model.VideoEpisode;

import java.io.Serializable;

import org.json.JSONException;

/**
 * Setters return the logger so calls can be chained. send, submit, report and the other void calls
 * end the chain. The first block has defaults (returning the logger, or doing nothing) for loggers
 * that keep no such field, as SeriesReporter.
 */
public interface ShortPlayEventLogger {
    default ShortPlayEventLogger setVid(String vid) {
        return this;
    }

    default ShortPlayEventLogger setEvent(String event) {
        return this;
    }

    default ShortPlayEventLogger setProgress(float progress) {
        return this;
    }

    ShortPlayEventLogger setSource(String source);

    default ShortPlayEventLogger setSeriesId(String seriesId) {
        return this;
    }

    default ShortPlayEventLogger setTitle(String title) {
        return this;
    }

    /**
     * Abstract, so every logger must take the episode; it may throw JSONException, which withVideo
     * passes on to its caller unchanged.
     */
    ShortPlayEventLogger setEpisode(VideoEpisode episode) throws JSONException;

    default ShortPlayEventLogger setIndex(int index) {
        return this;
    }

    ShortPlayEventLogger setDuration(long duration);

    default ShortPlayEventLogger setRecorder(PageRecorder recorder) {
        return this;
    }

    default ShortPlayEventLogger putData(Serializable data) {
        return this;
    }

    default ShortPlayEventLogger putExtra(Serializable extra) throws JSONException {
        return this;
    }

    default ShortPlayEventLogger setSilent(boolean silent) {
        return this;
    }

    default ShortPlayEventLogger markStart() {
        return this;
    }

    default ShortPlayEventLogger markEnd() {
        return this;
    }

    default void send() {
    }

    default void submit() {
    }

    default void dispatch() {
    }

    default void begin() {
    }

    default void finish() {
    }

    default void report() {
    }

    default void clear() {
    }

    default void release() {
    }

    default void flush() {
    }

    /**
     * Abstract like setSource, setDuration and withDefaults: no default exists, so each concrete
     * logger supplies its own reset.
     */
    ShortPlayEventLogger reset();

    default ShortPlayEventLogger addParam(Serializable param) {
        return this;
    }

    default ShortPlayEventLogger withPage() {
        return this;
    }

    ShortPlayEventLogger withDefaults();

    // What SeriesReporter, the series player's reporter, does on each event.

    ShortPlayEventLogger applyPageRecorder(Serializable recorder) throws JSONException;

    /**
     * Both markPlayStart and withReady end here, so a logger's markReady override decides what all
     * three names do.
     */
    ShortPlayEventLogger markReady();

    void onBuffer();

    /**
     * Reached directly, through reportClick, and through reportPageClick, which calls reportClick;
     * overriding reportClick therefore changes reportPageClick but not direct calls here.
     */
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

    /**
     * Takes any Serializable: setProgressPercent boxes its int, so 75 arrives here as Integer 75,
     * while withPercent passes its value through as given.
     */
    ShortPlayEventLogger setPercent(Serializable percent);

    ShortPlayEventLogger setPlayType(String source);

    ShortPlayEventLogger setScene(String scene);

    ShortPlayEventLogger setSpeed(float speed);

    /**
     * setRank hands its Integer straight through, so a null rank reaches the implementation
     * unchanged.
     */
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

    /**
     * "horizontal" marks the play as full screen.
     */
    default ShortPlayEventLogger withOrientation(String orientation) {
        // The comparison is case-sensitive and constant-first, so a null orientation, "vertical"
        // or "Horizontal" all return this unchanged; only the exact "horizontal" calls
        // setFullScreen.
        return "horizontal".equals(orientation) ? setFullScreen() : this;
    }

    default ShortPlayEventLogger withSeriesInfo() {
        return withPage();
    }

    default ShortPlayEventLogger withVideoInfo() {
        return withDefaults();
    }

    default ShortPlayEventLogger setFollowPosition(String position) {
        return setScene(position);
    }

    default void reportFollow() {
        // report is a no-op by default, so reportFollow records nothing unless the logger
        // overrides report.
        report();
    }

    /**
     * The series was followed or unfollowed; a logger that keeps the follow state overrides these.
     */
    default void onFollowed() {
    }

    default void onUnfollowed() {
    }

    default void reportPageClick() {
        // Goes through reportClick rather than onClickVideoPlayer, so it follows any override of
        // reportClick.
        reportClick();
    }

    default ShortPlayEventLogger setEnterFrom(String enterFrom) {
        return setSource(enterFrom);
    }

    /**
     * start also calls begin, so entering a page and start share one hook; reportExitPage pairs
     * with finish in the same way.
     */
    default void reportEnterPage() {
        begin();
    }

    default ShortPlayEventLogger setStayTime(long stayTime) {
        // setDuration is abstract, so stay time lands where withDuration's value does; e.g.
        // setStayTime(3000) is the same as setDuration(3000).
        return setDuration(stayTime);
    }

    default void reportExitPage() {
        finish();
    }

    /**
     * The logger of the page this one was opened from; null when there is none.
     */
    default ShortPlayEventLogger getLinked() {
        // Callers must expect null here: no logger is linked unless an implementation overrides
        // this.
        return null;
    }

    /**
     * The page was opened again from outside, over this logger's page; a logger that reports it
     * overrides this.
     */
    default void onOutsidePush() {
    }

    // The names the stand-in logger implements these under.

    default ShortPlayEventLogger withEvent(PageRecorder pageRecorder) {
        return setRecorder(pageRecorder);
    }

    default ShortPlayEventLogger withSource(String source) {
        return setSource(source);
    }

    default ShortPlayEventLogger withReady() {
        return markReady();
    }

    default ShortPlayEventLogger withNetwork() {
        // withNetwork, withVisible, withEnabled, withTag and withTrace have no core target and by
        // default return this with no effect.
        return this;
    }

    default ShortPlayEventLogger withDuration(long duration) {
        return setDuration(duration);
    }

    default ShortPlayEventLogger withAction(String action) {
        return setClickedContent(action);
    }

    default ShortPlayEventLogger withParams(Serializable param) {
        return addParam(param);
    }

    default ShortPlayEventLogger withPercent(Serializable percent) {
        return setPercent(percent);
    }

    default ShortPlayEventLogger withVisible(boolean visible) {
        return this;
    }

    default ShortPlayEventLogger withVideo(VideoEpisode episode) throws JSONException {
        // Declares JSONException because setEpisode does, so callers of this alias must handle it
        // too.
        return setEpisode(episode);
    }

    default ShortPlayEventLogger withEnabled() {
        return this;
    }

    default ShortPlayEventLogger withFeedType(String feedType) {
        return setFeedType(feedType);
    }

    default ShortPlayEventLogger withTag(String tag) {
        return this;
    }

    default ShortPlayEventLogger withTitle(String title) {
        return setTitle(title);
    }

    default ShortPlayEventLogger withExtra(Serializable extra) {
        // Forwards to putData, not putExtra, so it throws no JSONException, and an override of
        // putExtra does not affect it.
        return putData(extra);
    }

    default ShortPlayEventLogger withTrace() {
        return this;
    }

    default ShortPlayEventLogger withRatio(float progress) {
        return setProgress(progress);
    }

    default ShortPlayEventLogger withPosition(int index) {
        // Reaches setIndex, which by default returns this unchanged, not the abstract
        // setEpisodeIndex.
        return setIndex(index);
    }

    default void cancel() {
        // cancel maps to clear, which does nothing by default.
        clear();
    }

    default void start() {
        begin();
    }

    /**
     * pause and resume forward nowhere and stay no-ops unless overridden.
     */
    default void pause() {
    }

    default void resume() {
    }
}
