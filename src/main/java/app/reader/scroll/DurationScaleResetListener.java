/*
 * When an auto-reading animation starts, reads the ValueAnimator duration scale through reflection
 * and sets it to 1 if it is 0.
 */
package app.reader.scroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import app.share.util.ShareUtils;
import app.util2.AppUtils;

import java.lang.reflect.Field;
import java.util.Objects;

public class DurationScaleResetListener extends AnimatorListenerAdapter {
    public final AutoScrollState state;

    public DurationScaleResetListener(AutoScrollState autoScrollState) {
        this.state = autoScrollState;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        AutoScrollState autoScrollState = this.state;
        // Throws NullPointerException if the listener was built with a null state.
        Objects.requireNonNull(autoScrollState);
        try {
            // A zero animator duration scale would stop auto reading, so reset it to 1.
            Field declaredField = ValueAnimator.class.getDeclaredField("sDurationScale");
            declaredField.setAccessible(true);
            float f = declaredField.getFloat(null);
            ShareUtils.logReaderDebug("自动阅读, sDurationScale:%f", Float.valueOf(declaredField.getFloat(null)));
            if (f == 0.0f) {
                declaredField.setFloat(null, 1.0f);
                ShareUtils.logReaderDebug("自动阅读, 重置sDurationScale:%f", Float.valueOf(declaredField.getFloat(null)));
            }
        } catch (Exception e) {
            ShareUtils.logReaderDebug(AppUtils.newBuilderWithText("自动阅读获取sDurationScale失败，error=").append(e.toString()).toString());
        }
    }
}
