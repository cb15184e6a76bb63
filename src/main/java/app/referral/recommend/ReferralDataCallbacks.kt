package app.referral.recommend

/** The referral data callback (ReferralRecommendHelper.ReferralDataCallback) under the name the dialog imports. */
typealias ReferralDataCallback = ReferralRecommendHelper.ReferralDataCallback
