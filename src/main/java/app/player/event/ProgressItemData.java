package app.player.event;

/**
 * The 200 event: the playback position and the duration, in ms.
 */
public class ProgressItemData extends ItemData {
    public final long current;
    public final long total;

    public ProgressItemData(long current, long total) {
        super(200);
        this.current = current;
        this.total = total;
    }
}
