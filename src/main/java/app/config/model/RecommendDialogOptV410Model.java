package app.config.model;

import app.config4.EnableConfig;

/**
 * A remote switch of the referral dialog; all state comes from EnableConfig (read as variant()).
 */
public final class RecommendDialogOptV410Model extends EnableConfig {
    public RecommendDialogOptV410Model() {
    }
}
