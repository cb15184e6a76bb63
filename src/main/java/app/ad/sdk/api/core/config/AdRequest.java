package app.ad.sdk.api.core.config;

/**
 * The options of one ad load, handed through to the ad SDK.
 */
public class AdRequest {
}
