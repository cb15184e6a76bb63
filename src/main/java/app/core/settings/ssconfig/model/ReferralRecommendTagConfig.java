package app.core.settings.ssconfig.model;

/**
 * The model of the "referral_recommend_tag_v420" setting. Nothing reads a field of it yet.
 */
public final class ReferralRecommendTagConfig {
}
