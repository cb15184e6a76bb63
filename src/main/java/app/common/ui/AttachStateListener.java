package app.common.ui;

import android.view.View;

/**
 * 组件显示状态变更监听
 */
public class AttachStateListener implements View.OnAttachStateChangeListener {

    public final LoadingLottieDrawable drawable;

    public AttachStateListener(LoadingLottieDrawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Attaching calls resumeAnimation() only after the full visibility check passes. Detaching always
     * calls pauseAnimation().
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        if (LoadingLottieDrawable.isAttachedAndVisible(drawable)) {
            drawable.resumeAnimation();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        drawable.pauseAnimation();
    }
}
