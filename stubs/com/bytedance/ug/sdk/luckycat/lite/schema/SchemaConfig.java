// Stand-in for com.bytedance.ug.sdk.luckycat.lite.schema.SchemaConfig (the task SDK's page options read from a page's URL), written from its callers.
package com.bytedance.ug.sdk.luckycat.lite.schema;

import android.net.Uri;

public class SchemaConfig {
    private final boolean preventBack;
    private final boolean hideStatusBar;
    private final String statusBarBgColor;
    private final String statusBarTextColor;
    private final boolean hideNavBar;
    private final boolean showLoading;
    private final boolean preventScroll;

    public SchemaConfig(Uri schema) {
        this.preventBack = flag(schema, "prevent_back");
        this.hideStatusBar = flag(schema, "hide_status_bar");
        this.statusBarBgColor = schema.getQueryParameter("status_bar_bg_color");
        this.statusBarTextColor = schema.getQueryParameter("status_bar_text_color");
        this.hideNavBar = flag(schema, "hide_nav_bar");
        this.showLoading = flag(schema, "show_loading");
        this.preventScroll = flag(schema, "prevent_scroll");
    }

    private static boolean flag(Uri schema, String name) {
        String value = schema.getQueryParameter(name);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public boolean getPreventBack() {
        return preventBack;
    }

    public boolean getHideStatusBar() {
        return hideStatusBar;
    }

    public String getStatusBarBgColor() {
        return statusBarBgColor;
    }

    public String getStatusBarTextColor() {
        return statusBarTextColor;
    }

    public boolean getHideNavBar() {
        return hideNavBar;
    }

    public boolean getShowLoading() {
        return showLoading;
    }

    public boolean getPreventScroll() {
        return preventScroll;
    }
}
