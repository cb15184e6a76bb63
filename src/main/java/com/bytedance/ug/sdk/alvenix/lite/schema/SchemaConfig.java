/*
 * Holds display options tied to one schema string: whether to show loading, hide the status or
 * navigation bar, block scrolling or back navigation and append common parameters, plus two status
 * bar colors and a URL. Each option field carries a SchemaKey whose keys name the key it maps to.
 * The annotation is kept at runtime so that code can find these fields by reflection. The schema
 * is fixed at construction; every other field changes only through its setter.
 */
package com.bytedance.ug.sdk.alvenix.lite.schema;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SchemaConfig {

    /**
     * Simple class name, assigned in the static block below.
     */
    private static final String TAG;

    public static final Companion Companion;
    /**
     * Set once by the constructor and never changed; it is not checked for null.
     */
    private final String schema;
    @SchemaKey(keys = "show_loading")
    private boolean showLoading;
    @SchemaKey(keys = "hide_status_bar")
    private boolean hideStatusBar;
    @SchemaKey(keys = "status_bar_text_color")
    private String statusBarTextColor;
    @SchemaKey(keys = "hide_nav_bar")
    private boolean hideNavBar;
    @SchemaKey(keys = "prevent_scroll")
    private boolean preventScroll;
    @SchemaKey(keys = "prevent_back")
    private boolean preventBack;
    @SchemaKey(keys = "status_bar_bg_color")
    private String statusBarBgColor;
    @SchemaKey(keys = "append_common")
    private boolean appendCommon;
    /**
     * Has no SchemaKey, so it is not tied to a schema key; it starts as an empty string and setUrl
     * rejects null, so through these methods it is never null.
     */
    private String url;

    /**
     * Only schema and url are set here; the boolean options start false and both color strings
     * start null until their setters run.
     */
    public SchemaConfig(String schema) {
        this.schema = schema;
        this.url = "";
    }

    public final String getSchema() {
        return schema;
    }

    public final boolean getShowLoading() {
        return showLoading;
    }

    public final boolean getHideStatusBar() {
        return hideStatusBar;
    }

    public final String getStatusBarTextColor() {
        return statusBarTextColor;
    }

    public final boolean getHideNavBar() {
        return hideNavBar;
    }

    public final boolean getPreventBack() {
        return preventBack;
    }

    public final boolean getPreventScroll() {
        return preventScroll;
    }

    public final String getStatusBarBgColor() {
        return statusBarBgColor;
    }

    public final boolean getAppendCommon() {
        return appendCommon;
    }

    public final String getUrl() {
        return url;
    }


    public final void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public final void setHideStatusBar(boolean hideStatusBar) {
        this.hideStatusBar = hideStatusBar;
    }

    public final void setStatusBarTextColor(String statusBarTextColor) {
        this.statusBarTextColor = statusBarTextColor;
    }

    public final void setHideNavBar(boolean hideNavBar) {
        this.hideNavBar = hideNavBar;
    }

    public final void setPreventBack(boolean preventBack) {
        this.preventBack = preventBack;
    }

    public final void setPreventScroll(boolean preventScroll) {
        this.preventScroll = preventScroll;
    }

    public final void setStatusBarBgColor(String statusBarBgColor) {
        this.statusBarBgColor = statusBarBgColor;
    }

    public final void setAppendCommon(boolean appendCommon) {
        this.appendCommon = appendCommon;
    }

    public final void setUrl(String url) {
        // Throws on null, which keeps getUrl from ever returning null.
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
    /**
     * Applies to fields only; keys defaults to a one-element array holding an empty string, while
     * defaultString and defaultBoolean default to an empty string and false.
     */
    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface SchemaKey {
        public String defaultString() default "";

        public boolean defaultBoolean() default false;

        public String[] keys() default {""};
    }

    /**
     * Carries no state; its constructor ignores the DefaultConstructorMarker, which the static
     * block passes as null.
     */
    public static final class Companion{
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        Companion = new SchemaConfig.Companion(null);
        TAG = SchemaConfig.class.getSimpleName();
    }
}
