package app.lorderex.service.provider;

import app.report.PageRecorder;
import sdk.series.core.module.video.common.track.TrackProvider;

/**
 * A TrackProvider that also gives the current PageRecorder and position, sets mute, and obtains a
 * PageRecorder for an object.
 */
public interface PlayerStateProvider extends TrackProvider {
    PageRecorder getCurrentInfo();

    long getPosition();

    void setMuted(boolean v);

    PageRecorder obtainSource(Object v, boolean end);
}
