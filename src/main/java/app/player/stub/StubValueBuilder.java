/*
 * Player event builder stub. Setters that return a builder return this for chaining, setIndex
 * returns nothing, and getters give fixed values.
 */
package app.player.stub;

import app.eventlog.PlayerEventBuilder;

/** 值构建器 */
public final class StubValueBuilder implements PlayerEventBuilder {
    @Override
    public PlayerEventBuilder setPayload(Object builder) {
        return this;
    }

    @Override
    public PlayerEventBuilder setEnabled(boolean code) {
        return this;
    }

    @Override
    public PlayerEventBuilder setName(String name) {
        return this;
    }

    @Override
    public void setIndex(int videoAdapter) {
    }

    @Override
    public PlayerEventBuilder setPosition(int mPosition) {
        return this;
    }

    @Override
    public int getIndex() {
        // Always 1, whatever setIndex received, since setIndex stores nothing.
        return 1;
    }

    @Override
    public PlayerEventBuilder setType(int apiErrorType) {
        return this;
    }

    @Override
    public String getTitle() {
        // An empty title and a zero count, regardless of earlier setter calls.
        return "";
    }

    @Override
    public int getCount() {
        return 0;
    }
}
