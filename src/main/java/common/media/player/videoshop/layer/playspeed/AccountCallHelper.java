package common.media.player.videoshop.layer.playspeed;

/**
 * Told of a speed chosen in the play-speed layer.
 */
public interface AccountCallHelper {
    void onAction();
}
