package app.core.settings.ssconfig.model;

/**
 * The model of the "referral_recommend_dialog_opt_v410" setting. Nothing reads a field of it yet.
 */
public final class ReferralRecommendDialogOptConfig {
}
