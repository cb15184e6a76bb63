/*
 * Sets a view's layout width from an animated number, then reports that width to an optional
 * callback; AnimationSpec.animateWidth creates it without a callback.
 */
package app.anim;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class WidthUpdateLambda extends Lambda implements Function2 {
    public final Function1<Integer, Unit> onUpdate;

    public WidthUpdateLambda(Function1<? super Integer, Unit> function1) {
        super(2);
        this.onUpdate = (Function1<Integer, Unit>) function1;
    }

    @Override
    public Object invoke(Object view, Object v) {
        View targetView = (View) view;
        float value = ((Number) v).floatValue();
        ViewGroup.LayoutParams layoutParams;

        // 获取 layoutParams
        if (targetView != null) {
            layoutParams = targetView.getLayoutParams();
        } else {
            layoutParams = null;
        }

        // 设置宽度
        if (layoutParams != null) {
            // The float is truncated toward zero, so 120.7 becomes a width of 120 pixels and the
            // callback also receives 120.
            layoutParams.width = (int) value;
        }

        // 请求布局
        if (targetView != null) {
            // Changing layout params alone does not re-measure the view, so requestLayout makes
            // the new width take effect; a null view skips both steps.
            targetView.requestLayout();
        }

        // 执行回调
        Function1<Integer, Unit> function1 = this.onUpdate;
        if (function1 != null) {
            function1.invoke((int) value);
        }

        return Unit.INSTANCE;
    }
}
