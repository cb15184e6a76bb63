/*
 * Declares the schema parameters for a popup container: mask and outside-click behaviour, drag and
 * pull-down gestures with their thresholds, portrait and landscape sizing and gravity, corner
 * radius, transitions, and status and navigation bar styling. Each public field carries a
 * SchemaField key name and starts at its declared default. Some of those defaults are taken from
 * AccountCallHelper constants. The constructors only forward the container type to
 * SparkSchemaParam and null-check it, and the single setter covers transitionAnimation.
 */
package com.bytedance.lynx.spark.schema.model.AbsModel;

import lib.common.spark.kit.engine.ContainerType;
import lib.common.spark.schema.ui.popup.AccountCallHelper;
import lib.common.spark.schema.ui.color.ColorValue;

import com.bytedance.lynx.spark.schema.annotaion.SchemaField;
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbsSparkPopupSchemaParam extends SparkSchemaParam {

    @SchemaField(isUiParam = false, name = "popup_compat_show_event")
    public boolean popupCompatShowEvent;

    @SchemaField(isUiParam = true, name = "lock_variable_height_expanded")
    public boolean lockVariableHeightExpanded;

    @SchemaField(isUiParam = true, name = "show_mask")
    public boolean showMask;

    @SchemaField(isUiParam = true, name = "disable_outside_click_close")
    public boolean disableOutsideClickClose;

    @SchemaField(isUiParam = true, name = "enable_pull_down_close")
    public boolean enablePullDownClose;

    @SchemaField(isUiParam = true, name = "drag_by_gesture")
    public boolean dragByGesture;

    @SchemaField(isUiParam = true, name = "drag_down_threshold")
    public int dragDownThreshold;

    @SchemaField(isUiParam = true, name = "drag_down_close_threshold")
    public int dragDownCloseThreshold;

    @SchemaField(isUiParam = true, name = "peek_down_close_threshold")
    public int peekDownCloseThreshold;

    @SchemaField(isUiParam = true, name = "drag_back")
    public boolean dragBack;

    @SchemaField(isUiParam = true, name = "variable_height")
    public int variableHeight;

    @SchemaField(isUiParam = true, name = "min_margin_top")
    public int minMarginTop;

    @SchemaField(isUiParam = true, name = "drag_min_margin_top")
    public int dragMinMarginTop;

    @SchemaField(isUiParam = false, name = "silent_load_type")
    public int silentLoadType = 0;

    /**
     * This field, the next four and popupFollowActivityUi omit isUiParam, so they take whatever
     * default the SchemaField annotation declares.
     */
    @SchemaField(name = "show_allowing_state_loss")
    public boolean showAllowingStateLoss;

    @SchemaField(name = "self_adaptive_height")
    public boolean selfAdaptiveHeight = false;

    @SchemaField(name = "ignore_keyboard_status_change")
    public boolean ignoreKeyboardStatusChange;

    @SchemaField(name = "force_dialog_non_cancelable")
    public boolean forceDialogNonCancelable;

    @SchemaField(name = "drag_handle_force_flat")
    public boolean dragHandleForceFlat = false;

    /**
     * These three status bar keys use the same names and types as the ones in
     * AbsSparkPageSchemaParam.
     */
    @SchemaField(isUiParam = true, name = "trans_status_bar")
    public boolean transStatusBar;

    @SchemaField(isUiParam = true, name = "status_font_mode")
    public String statusFontMode;

    @SchemaField(isUiParam = true, name = "status_bar_bg_color")
    public ColorValue statusBarBgColor;

    @SchemaField(isUiParam = true, name = "trans_navigation_bar")
    public boolean transNavigationBar;

    @SchemaField(isUiParam = true, name = "navigation_bar_bg_color")
    public ColorValue navigationBarBgColor = null;

    @SchemaField(isUiParam = true, name = "navigation_font_mode")
    public String navigationFontMode;

    @SchemaField(isUiParam = true, name = "loading_height_in_adaptive_mode")
    public int loadingHeightInAdaptiveMode;

    @SchemaField(isUiParam = true, name = "gravity")
    public String gravity = "bottom";

    /**
     * The landscape variants default to an empty string or -1. Their portrait counterparts default
     * to bottom, auto or the AccountCallHelper values.
     */
    @SchemaField(isUiParam = true, name = "landscape_gravity")
    public String landscapeGravity = "";

    /**
     * Width and height start from AccountCallHelper constants rather than literals, so changing
     * those constants changes the starting value of every instance.
     */
    @SchemaField(isUiParam = true, name = "width")
    public int width = AccountCallHelper.ProgressManagerFactory;

    @SchemaField(isUiParam = true, name = "landscape_width")
    public int landscapeWidth = -1;

    @SchemaField(isUiParam = true, name = "height")
    public int height = AccountCallHelper.instanceLazy;

    @SchemaField(isUiParam = true, name = "landscape_height")
    public int landscapeHeight = -1;

    @SchemaField(isUiParam = true, name = "radius")
    public int radius = 8;

    /**
     * Each instance gets its own ColorValue built from the color int 0, unlike
     * navigationBarBgColor, which starts null.
     */
    @SchemaField(isUiParam = true, name = "mask_bg_color")
    public ColorValue maskBgColor = new ColorValue(0);

    @SchemaField(isUiParam = true, name = "transition_animation")
    public String transitionAnimation = "auto";

    @SchemaField(isUiParam = true, name = "landscape_transition_animation")
    public String landscapeTransitionAnimation = "";

    @SchemaField(isUiParam = true, name = "drag_height")
    public int dragHeight = -1;

    @SchemaField(isUiParam = true, name = "drag_up_threshold")
    public int dragUpThreshold = AccountCallHelper.Logger2;

    @SchemaField(name = "popup_follow_activity_ui")
    public boolean popupFollowActivityUi = true;

    /**
     * Kept as the string 0.3; nothing in this class parses it into a number.
     */
    @SchemaField(isUiParam = false, name = "resize_duration")
    public String resizeDuration = "0.3";

    /**
     * Intrinsics rejects a null argument, reporting the label <set-?>, before the assignment runs,
     * so transitionAnimation keeps its prior value.
     */
    public final void setTransitionAnimation(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.transitionAnimation = str;
    }

    /**
     * Delegates with ContainerType.UNKNOWN when no container type is given.
     */
    public AbsSparkPopupSchemaParam() {
        this(ContainerType.UNKNOWN);
    }

    public AbsSparkPopupSchemaParam(ContainerType engineType) {
        // This check runs after super(), so the parent constructor sees a null type before it is
        // rejected.
        super(engineType);
        Intrinsics.checkNotNullParameter(engineType, "engineType");
    }
}
