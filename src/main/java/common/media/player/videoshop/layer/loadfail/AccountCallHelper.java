package common.media.player.videoshop.layer.loadfail;

/**
 * Told of the retry of the load-fail layer.
 */
public interface AccountCallHelper {
    void onAction();
}
