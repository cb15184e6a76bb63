package app.core.main.ad.api.config;

import app.ad.sdk.api.core.config.RewardAdRequest;

/**
 * The options of one reward ad load (RewardAdRequest) under the name these callers import.
 */
public class AdConfig extends RewardAdRequest {
}
