/*
 * Chained builder for a player event: most setters return the builder. setClickSource and
 * setClickIndex are defaults that forward to setName and setIndex, and setIndex returns void, so
 * it ends a chain.
 */
package app.eventlog;

public interface PlayerEventBuilder {
    int getIndex();

    PlayerEventBuilder setName(String name);

    PlayerEventBuilder setPosition(int position);

    PlayerEventBuilder setEnabled(boolean enabled);

    PlayerEventBuilder setType(int type);

    PlayerEventBuilder setPayload(Object payload);

    void setIndex(int index);

    String getTitle();

    int getCount();

    // The names the episode list reports a pick under.

    default PlayerEventBuilder setClickSource(String source) {
        return setName(source);
    }

    default void setClickIndex(int index) {
        setIndex(index);
    }
}
