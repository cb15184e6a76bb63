package app.reader.api;

/**
 * Named events with string values, sent either singly or as start, update and end sequences.
 */
public interface ReaderEvents {
    void onEvent(String name, String value);

    int getEventCount();

    void onEventStart(String name, String value);

    void onEventUpdate(String name, String value);

    void onEventEnd(String name, String value);
}
