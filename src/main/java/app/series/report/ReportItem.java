/*
 * Holds the title, index and count of one player event entry. It implements PlayerEventBuilder so
 * that its setters can be chained; every setter except setIndex returns this.
 */
package app.series.report;

import com.ss.ttvideoengine.Resolution;

import app.eventlog.PlayerEventBuilder;

import java.util.LinkedHashMap;

public final class ReportItem implements PlayerEventBuilder {
    public int count;
    public int index;
    public String name;

    public ReportItem() {
        new LinkedHashMap<>();
    }

    @Override // app.eventlog.PlayerEventBuilder
    public int getCount() {
        return this.count;
    }

    @Override // app.eventlog.PlayerEventBuilder
    public int getIndex() {
        return this.index;
    }

    @Override // app.eventlog.PlayerEventBuilder
    public String getTitle() {
        return this.name;
    }

    @Override // app.eventlog.PlayerEventBuilder
    public void setIndex(int index) {
        this.index = index;
    }

    @Override // app.eventlog.PlayerEventBuilder
    public PlayerEventBuilder setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * setEnabled, setPayload and setPosition only return this. No field keeps their argument, so
     * the getters never reflect it.
     */
    @Override // app.eventlog.PlayerEventBuilder
    public PlayerEventBuilder setEnabled(boolean enabled) {
        return this;
    }

    @Override // app.eventlog.PlayerEventBuilder
    public PlayerEventBuilder setPayload(Object payload) {
        boolean isResolution = payload instanceof Resolution;
        return this;
    }

    @Override // app.eventlog.PlayerEventBuilder
    public PlayerEventBuilder setPosition(int position) {
        return this;
    }

    @Override // app.eventlog.PlayerEventBuilder
    public PlayerEventBuilder setType(int type) {
        // The type argument goes into count, so getCount returns the last value passed here, or 0
        // if none has been passed.
        this.count = type;
        return this;
    }
}
