package app.lynx.testbench;

import java.util.HashMap;

/**
 * One event of a card's run, recorded for replay: the element's tag, the event's type and its
 * values.
 */
public class RecordedEvent {

    public final int tag;

    public final String type;

    public final HashMap<String, Object> params = new HashMap<>();

    public RecordedEvent(int tag, String type) {
        this.tag = tag;
        this.type = type;
    }
}
