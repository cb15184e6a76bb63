/*
 * Event logger builder that records nothing. Each builder method returns this or the result of
 * another method that does, so any chain ends on the same object. send, report, flush, submit and
 * the lifecycle hooks do nothing. Several interface names forward to a matching with-method, so
 * either name behaves the same.
 */
package app.player.stub;

import java.io.Serializable;

import app.eventlog.ShortPlayEventLogger;
import app.report.PageRecorder;
import app.video.model.VideoEpisode;

/** 事件构建器 */
public final class StubEventBuilder implements ShortPlayEventLogger {

    @Override
    public ShortPlayEventLogger withEvent(PageRecorder pageRecorder) {
        // Returning this, not a new builder, lets a chain such as
        // withEvent(r).withSource(s).send() run on one object.
        return this;
    }

    @Override
    public ShortPlayEventLogger withSource(String videoModel) {
        return this;
    }

    @Override
    public ShortPlayEventLogger withReady() {
        return this;
    }

    @Override
    public ShortPlayEventLogger withDefaults() {
        return this;
    }

    @Override
    public ShortPlayEventLogger withNetwork() {
        return this;
    }

    @Override
    public ShortPlayEventLogger withDuration(long time) {
        return this;
    }

    @Override
    public ShortPlayEventLogger withAction(String page) {
        return this;
    }

    @Override
    public ShortPlayEventLogger withParams(Serializable type) {
        return this;
    }

    @Override
    public ShortPlayEventLogger withPercent(Serializable percent) {
        // One of two builder methods that reject null. setPercent forwards here, so a null percent
        // throws through either name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(percent, "percent");
        return this;
    }

    @Override
    public ShortPlayEventLogger withVisible(boolean isBuffering) {
        return this;
    }

    /**
     * Ends a chain without sending anything, since no values were kept to send.
     */
    @Override
    public void send() {

    }

    @Override
    public ShortPlayEventLogger withVideo(VideoEpisode callback) {
        return this;
    }

    @Override
    public ShortPlayEventLogger withEnabled() {
        return this;
    }

    @Override
    public ShortPlayEventLogger withFeedType(String feedType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedType, "feedType");
        // The other null-rejecting builder method. setFeedType forwards here, so it throws on null
        // too.
        return this;
    }

    @Override
    public ShortPlayEventLogger withTag(String req) {
        return this;
    }

    @Override
    public ShortPlayEventLogger withTitle(String playerView) {
        return this;
    }

    @Override
    public ShortPlayEventLogger withExtra(Serializable code) {
        return this;
    }

    @Override
    public ShortPlayEventLogger withTrace() {
        return this;
    }

    @Override
    public ShortPlayEventLogger withRatio(float videoFirstFrameTime) {
        return this;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void report() {
    }

    @Override
    public ShortPlayEventLogger reset() {
        // Returns the same instance, since no state exists to clear.
        return this;
    }

    @Override
    public void flush() {
    }

    @Override
    public void start() {
    }

    @Override
    public void finish() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public ShortPlayEventLogger withPosition(int model) {
        return this;
    }

    // The interface's own names; those with a with-method above hand on to it.

    @Override
    public ShortPlayEventLogger setVid(String vid) {
        // setVid has no with-counterpart, so the vid is dropped here directly.
        return this;
    }

    @Override
    public ShortPlayEventLogger setEvent(String event) {
        return this;
    }

    @Override
    public ShortPlayEventLogger setProgress(float progress) {
        // The float goes to withRatio, which ignores it and returns this.
        return withRatio(progress);
    }

    @Override
    public ShortPlayEventLogger setSource(String source) {
        return withSource(source);
    }

    @Override
    public ShortPlayEventLogger setSeriesId(String seriesId) {
        return this;
    }

    @Override
    public ShortPlayEventLogger setTitle(String title) {
        return withTitle(title);
    }

    @Override
    public ShortPlayEventLogger setEpisode(VideoEpisode episode) {
        return withVideo(episode);
    }

    @Override
    public ShortPlayEventLogger setIndex(int index) {
        return withPosition(index);
    }

    @Override
    public ShortPlayEventLogger setDuration(long duration) {
        return withDuration(duration);
    }

    @Override
    public ShortPlayEventLogger setRecorder(PageRecorder recorder) {
        return withEvent(recorder);
    }

    @Override
    public ShortPlayEventLogger putData(Serializable data) {
        // putData forwards to withExtra, while putExtra below returns this itself. Both end on the
        // same instance.
        return withExtra(data);
    }

    @Override
    public ShortPlayEventLogger putExtra(Serializable extra) {
        return this;
    }

    @Override
    public ShortPlayEventLogger setSilent(boolean silent) {
        return this;
    }

    @Override
    public ShortPlayEventLogger markStart() {
        return this;
    }

    @Override
    public ShortPlayEventLogger markEnd() {
        return this;
    }

    @Override
    public void submit() {
    }

    @Override
    public void dispatch() {
    }

    @Override
    public void begin() {
        // begin runs start, and clear runs cancel. Both targets are empty, so neither call has an
        // effect.
        start();
    }

    @Override
    public void clear() {
        cancel();
    }

    @Override
    public void release() {
    }

    @Override
    public ShortPlayEventLogger addParam(Serializable param) {
        // addParam forwards to withParams, and markReady forwards to withReady. The result is this
        // in both cases.
        return withParams(param);
    }

    @Override
    public ShortPlayEventLogger withPage() {
        return this;
    }

    @Override
    public ShortPlayEventLogger applyPageRecorder(Serializable recorder) {
        return this;
    }

    @Override
    public ShortPlayEventLogger markReady() {
        return withReady();
    }

    @Override
    public void onBuffer() {
    }

    @Override
    public void onClickVideoPlayer() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onPlayEnd() {
    }

    @Override
    public void onPlayStart() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onSeekStart() {
    }

    @Override
    public ShortPlayEventLogger setAutoNext() {
        return this;
    }

    @Override
    public ShortPlayEventLogger setClickedContent(String action) {
        // The action string goes to withAction, which drops it.
        return withAction(action);
    }

    @Override
    public ShortPlayEventLogger setEpisodeIndex(int index) {
        return this;
    }

    @Override
    public ShortPlayEventLogger setFeedType(String feedType) {
        return withFeedType(feedType);
    }

    @Override
    public ShortPlayEventLogger setFullScreen() {
        return this;
    }

    @Override
    public ShortPlayEventLogger setPercent(Serializable percent) {
        // Passing null here throws inside withPercent, unlike most setters, which accept null.
        return withPercent(percent);
    }

    @Override
    public ShortPlayEventLogger setPlayType(String source) {
        return this;
    }

    @Override
    public ShortPlayEventLogger setScene(String scene) {
        return this;
    }

    @Override
    public ShortPlayEventLogger setSpeed(float speed) {
        return this;
    }

    @Override
    public ShortPlayEventLogger setToOrder(Serializable order) {
        return this;
    }

    @Override
    public ShortPlayEventLogger setForward(boolean forward) {
        return this;
    }
}
