package app.ad.sdk.api.core.config;

/**
 * The options of one reward ad load, handed through to the ad SDK.
 */
public class RewardAdRequest extends AdRequest {
}
