package common.video.shop.layer.component.traffictip;

/**
 * Choices of the mobile-data tip layer: play on over mobile data, or try the free-traffic offer.
 */
public interface TrafficTipCallback {
    void onContinuePlay();

    void onTryFreeTraffic();
}
