// Stand-in for the rating SDK's market-guide settings, written from its callers: the app fills
// them in before each guide; the guide shows when a market order is set and a dialog provider
// is registered.
package com.sdk.praise.market;

import com.sdk.praise.api.PraiseDialogProvider;

public class MarketGuideConfig {
    /** App markets to open, in order, as package names separated by commas. */
    public String marketOrder = "";
    public boolean feedbackDialogEnabled;
    /** The page the feedback choice opens. */
    public String feedbackUrl = "";
    public String guideStyle1MarketList = "";
    public String guideStyle2MarketList = "";
    /** The app side that shows the rating dialog. */
    public PraiseDialogProvider dialogProvider;

    public boolean shouldShowMarketGuide() {
        return dialogProvider != null && marketOrder != null && !marketOrder.trim().isEmpty();
    }

    public static final class Holder {
        public static final MarketGuideConfig INSTANCE = new MarketGuideConfig();
    }
}
