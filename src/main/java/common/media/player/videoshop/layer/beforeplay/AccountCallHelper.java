package common.media.player.videoshop.layer.beforeplay;

/**
 * Told of the play button of the cover layer.
 */
public interface AccountCallHelper {
    void onAction();
}
