package common.video.shop.layer.component.replay;

/**
 * Told when the replay button of the replay layer is tapped.
 */
public interface ReplayLayerCallback {
    void onReplay();
}
