/*
 * Lets a web page control its hosting screen: close the activity, restyle the status bar, and
 * switch back and scroll blocking on or off. The two blocking calls only turn is_prevent into a
 * boolean and forward it to the PageController given at construction, which decides what blocking
 * means. The activity-based calls wrap their work in a catch of Throwable, so any failure becomes
 * an error result carrying the throwable's toString text. Each method answers through
 * bridgeContext.callback on every normally returning path.
 */
package app.alvenix.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.statusbar.StatusBarHelper;

public final class PageBridge {
    /**
     * Implemented by the page host. It receives the plain boolean derived from is_prevent, true
     * only when the page sent 1.
     */
    public static interface PageController{
        void setPreventBack(boolean preventBack);
        void setPreventScroll(boolean preventScroll);
    }

    /**
     * Assigned once in the constructor after a null check, so the prevent methods call it without
     * checking again.
     */
    public final PageController pageController;

    public PageBridge(PageController pageController) {
        Intrinsics.checkNotNullParameter(pageController, "pageController");
        this.pageController = pageController;
    }


    /**
     * finish is called only when the activity is neither finishing nor destroyed. The reply is
     * success in all three cases, so a second close on a finishing activity calls finish no more
     * times and still answers success.
     */
    @BridgeMethod(value = "alveNixClose", sync = "ASYNC")
    public final void close(
            @BridgeContext IBridgeContext bridgeContext
    ) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        try {
            Activity activity = bridgeContext.getActivity();
            if (activity == null) {
                BridgeResult.Companion companion = BridgeResult.Companion;
                bridgeContext.callback(companion.createErrorResult(
                        "activity is null", null));
                return;
            }
            boolean isDestroyed = activity.isDestroyed();
            if (!activity.isFinishing() && !isDestroyed) {
                activity.finish();
            }
            BridgeResult.Companion companion = BridgeResult.Companion;
            bridgeContext.callback(companion.createSuccessResult(null, "success"));
        } catch (Throwable e) {
            String msg = e.toString();
            BridgeResult.Companion companion = BridgeResult.Companion;
            bridgeContext.callback(companion.createErrorResult(msg, null));
        }
    }

    /**
     * Two independent steps run in order: font_style sets the icon shade, then visible and
     * bg_color set the bar colour. With the default arguments both steps change nothing, and the
     * call still succeeds.
     */
    @BridgeMethod(value = "alveNixConfigStatusBar", sync = "ASYNC")
    public final void configStatusBar(
            @BridgeContext IBridgeContext bridgeContext,
            @BridgeParam(value = "visible", defaultBoolean = true) boolean visible,
            @BridgeParam(value = "font_style", defaultString = "") String fontStyle,
            @BridgeParam(value = "bg_color", defaultString = "") String bgColor
    ) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        // These checks throw outside the try block, so a null here produces no callback at all.
        Intrinsics.checkNotNullParameter(fontStyle, "fontStyle");
        Intrinsics.checkNotNullParameter(bgColor, "bgColor");
        try {
            Activity activity = bridgeContext.getActivity();
            if (activity == null) {
                BridgeResult.Companion companion = BridgeResult.Companion;
                bridgeContext.callback(companion.createErrorResult(
                        "activity is null", null));
                return;
            }
            // Finishing and destroyed are checked separately, so the page learns which state
            // stopped the change.
            if (activity.isFinishing()) {
                BridgeResult.Companion companion = BridgeResult.Companion;
                bridgeContext.callback(companion.createErrorResult(
                        "activity is finishing", null));
                return;
            }
            if (activity.isDestroyed()) {
                BridgeResult.Companion companion = BridgeResult.Companion;
                bridgeContext.callback(companion.createErrorResult(
                        "activity is destroyed", null));
                return;
            }
            // Matching ignores case, so "LIGHT" or "Dark" both work. Any other value, including
            // the empty default, leaves the icons as they are. "light" means light icons, so dark
            // icons are switched off.
            if (StringsKt.equals(fontStyle, "light", true)) {
                Window window = activity.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "activity.window");
                StatusBarHelper.setDarkStatusIcons(window, false);
            } else if (StringsKt.equals(fontStyle, "dark", true)) {
                Window window = activity.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "activity.window");
                StatusBarHelper.setDarkStatusIcons(window, true);
            }
            // A hidden bar is shown as colour 0, which as an ARGB int is fully transparent;
            // bg_color is ignored in this branch.
            if (!visible) {
                Window window = activity.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "activity.window");
                window.setStatusBarColor(0);
            } else {
                // An empty bg_color keeps the current colour. Color.parseColor accepts forms like
                // "#RRGGBB", so "#FF0000" becomes 0xFFFF0000. An unparsable value throws
                // IllegalArgumentException, which the catch below returns as an error.
                if (!(bgColor.length() == 0)) {
                    int color = Color.parseColor(bgColor);
                    Window window = activity.getWindow();
                    Intrinsics.checkNotNullExpressionValue(window, "activity.window");
                    window.setStatusBarColor(color);
                }
            }
            BridgeResult.Companion companion = BridgeResult.Companion;
            bridgeContext.callback(companion.createSuccessResult(null, "success"));
        } catch (Throwable e) {
            String msg = e.toString();
            BridgeResult.Companion companion = BridgeResult.Companion;
            bridgeContext.callback(companion.createErrorResult(msg, null));
        }
    }

    @BridgeMethod(value = "alveNixPreventBack", sync = "ASYNC")
    public final void preventBack(
            @BridgeContext IBridgeContext bridgeContext,
            @BridgeParam(value = "is_prevent", defaultInt = 0) int isPrevent
    ) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        // Only exactly 1 turns blocking on; the default 0, and also 2 or -1, all turn it off.
        // Success is sent once the controller call returns.
        boolean preventBack = isPrevent == 1;
        pageController.setPreventBack(preventBack);
        BridgeResult.Companion companion = BridgeResult.Companion;
        bridgeContext.callback(companion.createSuccessResult(null, "success"));
    }

    @BridgeMethod(value = "alveNixPreventScroll", sync = "ASYNC")
    public final void preventScroll(
            @BridgeContext IBridgeContext bridgeContext,
            @BridgeParam(value = "is_prevent", defaultInt = 0) int isPrevent
    ) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        // Uses the same rule, where only 1 means true, and forwards it to the scroll flag.
        boolean preventScroll = isPrevent == 1;
        pageController.setPreventScroll(preventScroll);
        BridgeResult.Companion companion = BridgeResult.Companion;
        bridgeContext.callback(companion.createSuccessResult(null, "success"));
    }
}
