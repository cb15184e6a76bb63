package common.media.player.videoshop.layer.clarity;

/**
 * Told of a resolution chosen in the clarity layer.
 */
public interface AccountCallHelper {
    void onAction();
}
