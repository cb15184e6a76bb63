package app.player.command;

/**
 * A layer's command by its type: 207 play, 208 pause, 214 retry.
 */
public class PlaybackCommand implements PlaybackSettings {
    public final int type;

    public PlaybackCommand(int type) {
        this.type = type;
    }
}
