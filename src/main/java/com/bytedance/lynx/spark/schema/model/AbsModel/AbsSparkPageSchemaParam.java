/*
 * Declares the schema parameters for a full page container: navigation bar, status bar, title,
 * close-all and screen orientation settings. Each public field carries a SchemaField key name and
 * a UI flag, and starts at its declared default. The constructor forwards the container type to
 * SparkSchemaParam and then sets the title color from a color resource. If that lookup throws, the
 * title color falls back to opaque black. The no-argument constructor delegates with
 * ContainerType.UNKNOWN.
 */
package com.bytedance.lynx.spark.schema.model.AbsModel;

import lib.common.spark.kit.engine.ContainerType;
import lib.common.spark.schema.ui.color.ColorValue;
import lib.common.spark.schema.ui.util.ColorUtils;

import com.bytedance.lynx.spark.schema.R;
import com.bytedance.lynx.spark.schema.annotaion.SchemaField;
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbsSparkPageSchemaParam extends SparkSchemaParam {

    @SchemaField(isUiParam = true, name = "hide_nav_bar")
    public boolean hideNavBar;

    @SchemaField(isUiParam = true, name = "nav_bar_color")
    public ColorValue navBarColor;

    @SchemaField(isUiParam = true, name = "hide_status_bar")
    public boolean hideStatusBar;

    @SchemaField(isUiParam = true, name = "status_bar_bg_color")
    public ColorValue statusBarBgColor;

    @SchemaField(isUiParam = true, name = "status_font_mode")
    public String statusFontMode;

    @SchemaField(isUiParam = true, name = "trans_status_bar")
    public boolean transStatusBar;

    @SchemaField(isUiParam = true, name = "nav_btn_type")
    public String navBtnType = null;

    @SchemaField(isUiParam = true, name = "show_web_url")
    public boolean showWebUrl = false;

    @SchemaField(isUiParam = true, name = "show_nav_bar_in_trans_status_bar")
    public boolean showNavBarInTransStatusBar;

    /**
     * Declared with isUiParam false, unlike most fields here; optTitle below is the same.
     */
    @SchemaField(isUiParam = false, name = "page_depth_of_report_show")
    public int pageDepthOfReportShow;

    @SchemaField(isUiParam = false, name = "opt_title")
    public boolean optTitle = false;

    @SchemaField(isUiParam = true, name = "title")
    public String title = "";

    @SchemaField(isUiParam = true, name = "title_color")
    public ColorValue titleColor;

    @SchemaField(isUiParam = true, name = "show_closeall")
    public String showCloseall = "";

    @SchemaField(isUiParam = true, name = "use_webview_title")
    public boolean useWebviewTitle = true;

    @SchemaField(isUiParam = true, name = "screen_orientation")
    public String screenOrientation = "portrait";

    /**
     * Delegates with ContainerType.UNKNOWN, so a subclass built without a type still runs the
     * title color setup.
     */
    public AbsSparkPageSchemaParam() {
        this(ContainerType.UNKNOWN);
    }

    public AbsSparkPageSchemaParam(ContainerType engineType) {
        super(engineType);
        // This check runs after super(), so the parent constructor has already received a null
        // type before it is rejected here.
        Intrinsics.checkNotNullParameter(engineType, "engineType");
        int textColor = -16777216;
        try {
            textColor = ColorUtils.getColor(R.color.SparkTextPrimary);
        } catch (Exception e) {
            // keep the opaque black fallback
        }
        // titleColor has no field initializer, so this assignment is the only place it gets a
        // non-null default.
        titleColor = new ColorValue(textColor);
    }
}
