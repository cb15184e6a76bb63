package app.reader.event;

/**
 * Posted on the bus when a reader menu item is used; type names the item (1003: the settings
 * panel).
 */
public final class ReaderMenuEvent {
    public final int type;

    public ReaderMenuEvent(int type) {
        this.type = type;
    }
}
