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
}
