/*
 * Holds the adaptive banner switch, a close-button flag and the banner height, with value
 * equality, a matching hash and a text form over all three fields.
 */
package app.config.model;

import app.util2.AppUtils;

public final class AdmobAdaptiveBannerConfig {
    @com.google.gson.annotations.SerializedName("adaptive_banner_height")
    private final int adaptiveBannerHeight;
    @com.google.gson.annotations.SerializedName("enable")
    private final boolean enabled;
    @com.google.gson.annotations.SerializedName("hasCloseButton")
    private final boolean hasCloseButton;

    /**
     * Defaults are banner off, close-button flag true and height 70.
     */
    public AdmobAdaptiveBannerConfig() {
        this.enabled = false;
        this.hasCloseButton = true;
        this.adaptiveBannerHeight = 70;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdmobAdaptiveBannerConfig)) {
            return false;
        }
        AdmobAdaptiveBannerConfig admobAdaptiveBannerConfig = (AdmobAdaptiveBannerConfig) obj;
        // Two configs are equal only when all three fields match; the class is final, so
        // instanceof admits no subclasses.
        return this.enabled == admobAdaptiveBannerConfig.enabled && this.hasCloseButton == admobAdaptiveBannerConfig.hasCloseButton && this.adaptiveBannerHeight == admobAdaptiveBannerConfig.adaptiveBannerHeight;
    }

    @Override
    public int hashCode() {
        int enabledValue = this.enabled ? 1 : 0;
        int hash = (enabledValue != 0 ? 1 : enabledValue) * 31;
        int closeButtonValue = this.hasCloseButton ? 1 : 0;
        // This works out to 961 * enabled + 31 * hasCloseButton + height, with each flag counted
        // as 0 or 1; the defaults give 0 + 31 + 70 = 101.
        return (hash + (closeButtonValue == 0 ? closeButtonValue : 1)) * 31 + this.adaptiveBannerHeight;
    }

    @Override
    public String toString() {
        StringBuilder textBuilder = AppUtils.newBuilderWithText("AdmobAdaptiveBannerModel(enable=");
        textBuilder.append(this.enabled);
        textBuilder.append(", hasCloseButton=");
        textBuilder.append(this.hasCloseButton);
        textBuilder.append(", admobAdaptiveBannerHeight=");
        // The text lists the enable flag, the close-button flag and the height, in that order.
        return AppUtils.buildIntChar(textBuilder, this.adaptiveBannerHeight, ')');
    }
}
