/*
 * A two-argument function that takes a LynxView and a Rect bound and shifts the bound by the
 * origin rect's top-left corner. It then runs AgeRangeReporter.detect on the view's Lynx UI root
 * over the shifted area, using the config. It returns Unit, so callers use it only for the
 * detection it triggers.
 */
package app.blankcheck;

import android.graphics.Rect;
import android.view.View;

import com.lynx.tasm.LynxView;
import com.lynx.tasm.behavior.ui.UIBody;
import com.lynx.tasm.behavior.ui.UIGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * 以相对 {@link #origin} 偏移后的边界对 LynxView 做空白检测
 */
public final class ViewBoundsAction extends Lambda implements Function2 {

    public final AgeRangeReporter checker;

    /**
     * 计算偏移用的基准区域
     */
    public final Rect origin;

    public final View view;

    public final ChapterInfo2 config;

    @Override
    public Object invoke(Object v, Object bound) {
        LynxView view;
        Rect rect;
        final int left;
        final int top;
        // Both arguments are cast without checks, so anything other than a LynxView and a Rect
        // throws ClassCastException.
        view = (LynxView) v;
        rect = (Rect) bound;
        // Converts the bound into coordinates relative to origin; for example, bound left 300 with
        // origin left 100 gives left 200.
        left = rect.left - origin.left;
        top = rect.top - origin.top;
        UIGroup<UIBody.UIBodyView> lynxUIRoot = view.getLynxUIRoot();
        // The area keeps the view's own size, not the bound's: it spans (left, top) to (left +
        // width, top + height), so a 400 px wide view at left 200 covers 200..600.
        checker.detect(view, config, lynxUIRoot, 0, 0, left + 0, top + 0, view.getWidth() + left, view.getHeight() + top);
        return Unit.INSTANCE;
    }

    public ViewBoundsAction(AgeRangeReporter checker, Rect origin, View view, ChapterInfo2 config) {
        super(2);
        this.checker = checker;
        this.origin = origin;
        this.view = view;
        this.config = config;
    }
}
