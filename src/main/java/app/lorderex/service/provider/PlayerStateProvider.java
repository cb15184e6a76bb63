package app.lorderex.service.provider;

import app.report.PageRecorder;

/**
 * Exposes current page info, playback position, mute control and source lookup.
 */
public interface PlayerStateProvider {
    PageRecorder getCurrentInfo();

    long getPosition();

    void setMuted(boolean v);

    PageRecorder obtainSource(Object v, boolean end);
}
