package app.player.event;

/**
 * A player event handed to the layers, by its type (loading 107, render 112, margin 313, ...).
 */
public class ItemData {
    public final int type;

    public ItemData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
