package app.player.stub;

import java.io.Serializable;

import app.eventlog.ShortPlayEventLogger;
import app.report.PageRecorder;
import app.video.model.VideoEpisode;

/** 事件构建器 */
public final class StubEventBuilder implements ShortPlayEventLogger {

    /**
     * Every with-method returns this same object, so a chain of any length stays on one builder
     * and stores nothing.
     */
    @Override
    public ShortPlayEventLogger withEvent(PageRecorder pageRecorder) {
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

    /**
     * Any duration, negative included, is ignored.
     */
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(percent, "percent");
        return this;
    }

    @Override
    public ShortPlayEventLogger withVisible(boolean isBuffering) {
        return this;
    }

    /**
     * Sends nothing, because none of the chained values were kept.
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

    /**
     * The float is ignored, so any value, NaN included, is accepted.
     */
    @Override
    public ShortPlayEventLogger withRatio(float videoFirstFrameTime) {
        return this;
    }

    /**
     * Cancel, report, reset, flush and the lifecycle calls below have no effect in any order.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void report() {
    }

    @Override
    public void reset() {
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

    /**
     * Returns this like the other with-methods and drops the position.
     */
    @Override
    public ShortPlayEventLogger withPosition(int model) {
        return this;
    }

}
