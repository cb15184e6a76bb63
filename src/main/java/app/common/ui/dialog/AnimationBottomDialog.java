/*
 * Dialog that sits full-width at the bottom of the screen, slides its content view up and fades it
 * in when shown, and slides it down and fades it out before dismissing. The setContentView
 * overrides capture contentView, which both animations need. dismiss() only starts the exit
 * animation; DialogAnimationListener sets and clears the animating flag around it and then calls
 * dismissDirectly, which runs the real Dialog.dismiss. onCreate sets the window's size, gravity
 * and padding and creates both interpolators.
 */
package app.common.ui.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import app.image.LogUtils2;
import app.image.NavigationBarUtils;
import app.image.ScreenUtils;
import app.util2.AppUtils;
import java.util.Objects;

/**
 * 通用从底部进入的动画弹出窗
 */
public class AnimationBottomDialog extends Dialog {

    public View contentView;

    /**
     * True from the first frame of the exit animation until its end; dismiss() returns early while
     * it is set.
     */
    public boolean animating = false;

    /**
     * Read by onCreate: with fullScreen (or paddedTop) the top padding is 5% of the screen height,
     * and fullScreen also skips the CPH1920 navigation-bar padding.
     */
    public boolean fullScreen = false;

    public Interpolator showInterpolator;

    public Interpolator hideInterpolator;

    /**
     * Durations in milliseconds for the enter and exit animations.
     */
    public int showDuration = 200;

    public int hideDuration = 200;

    public boolean paddedTop = false;

    public AnimationBottomDialog(@NonNull Context context) {
        super(context);
    }

    public AnimationBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    // dismisses without the exit animation
    public static void dismissDirectly(AnimationBottomDialog dialog) {
        dialog.superDismiss();
    }


    @Override
    public void dismiss() {
        // Ignores repeat calls while the exit animation is running.
        if (animating) {
            return;
        }
        if (contentView != null) {
            // Moves the content from its place down by one full height of its own while fading it
            // from opaque to transparent.
            TranslateAnimation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(translateAnim);
            animationSet.addAnimation(alphaAnim);
            animationSet.setInterpolator(hideInterpolator);
            animationSet.setDuration(hideDuration);
            animationSet.setFillAfter(false);
            animationSet.setAnimationListener(new DialogAnimationListener(this));
            contentView.startAnimation(animationSet);

            // Runs alongside the content animation with the same duration and interpolator,
            // feeding values from 1 down to 0 to DialogFadeListener.
            ValueAnimator maskAnimator = ValueAnimator.ofFloat(1f, 0f);
            maskAnimator.setInterpolator(hideInterpolator);
            maskAnimator.setDuration(hideDuration);
            maskAnimator.addUpdateListener(new DialogFadeListener(this));
            maskAnimator.start();
        }
    }

    public final void startShowAnimation() {
        if (contentView == null) {
            return;
        }

        // Mirror of the exit: it starts one height of its own below its place and fully
        // transparent, and ends in place and opaque; fillAfter keeps that end state.
        TranslateAnimation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnim);
        animationSet.addAnimation(alphaAnim);
        animationSet.setInterpolator(showInterpolator);
        animationSet.setDuration(showDuration);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                Objects.requireNonNull(AnimationBottomDialog.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onEnterAnimationEnd();
            }

        });
        contentView.startAnimation(animationSet);
    }

    /**
     * Hook run when the enter animation finishes; the base version does nothing.
     */
    @CallSuper
    public void onEnterAnimationEnd() {

    }

    /**
     * Runs Dialog.dismiss without animation and logs any exception instead of throwing it.
     */
    public void dismissImmediately() {
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils2.errorDefaultTag("fail to dismiss dialog，error = %s", Log.getStackTraceString(e));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // Removing the decor background leaves only the content view's own background visible.
            decorView.setBackgroundDrawable(null);
            boolean isCPH1920 = (NavigationBarUtils.isOppoDevice()
                    && "CPH1920".equals(Build.DEVICE));
            boolean isSamsung = NavigationBarUtils.isSamsungDevice();
            // Bottom padding comes from AppUtils.getNavBarHeightIfVisible only on OPPO devices
            // with model CPH1920, when not fullScreen and an owner activity exists; otherwise it
            // is 0.
            int navPadding = isCPH1920 && !fullScreen && getOwnerActivity() != null ?
                    AppUtils.getNavBarHeightIfVisible(getOwnerActivity()) : 0;
            int savePadding = ScreenUtils.getScreenHeight(getOwnerActivity());
            if (paddedTop || fullScreen) {
                // The compound assignment truncates back to int: a 2000 px screen gives 100 px of
                // top padding.
                savePadding *= 0.05;
            } else {
                savePadding = 0;
            }

            if (isSamsung) {
                int p1 = getOwnerActivity() != null ? AppUtils.getStatusBarHeight(getOwnerActivity()) : 0;
                // On Samsung devices the top padding is at least the status bar height; with no
                // owner activity that height counts as 0, so the computed value stays.
                savePadding = Math.max(p1, savePadding);
            }

            decorView.setPadding(0, savePadding, 0, navPadding);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Full display width, height wrapping the content, anchored to the bottom centre.
            layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
        setCanceledOnTouchOutside(true);
        showInterpolator = new DecelerateInterpolator();
        hideInterpolator = new DecelerateInterpolator();
        Window window1 = getWindow();
        if (window1 != null) {
            WindowManager.LayoutParams params = window1.getAttributes();
            if (params != null) {
                if (params.dimAmount > 0f || params.dimAmount == 0f) ;
            }
        }
    }

    /**
     * A second show() while the dialog is visible only logs; an exception from showing is logged
     * and swallowed, and the enter animation starts only after a successful super.show().
     */
    @Override
    public void show() {
        try {
            if (isShowing()) {
                LogUtils2.infoFormat(LogUtils2.DEFAULT_TAG, "dialog = %s isShowing", this);
                return;
            }
            super.show();
            startShowAnimation();
        } catch (Exception e) {
            LogUtils2.error("AnimationBottomDialog", "show dialog error");
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        contentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with a null parent, so layout_* attributes on the layout's root are not
        // applied; the inflated view is kept for the animations.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        contentView = view;
        super.setContentView(view, params);
    }

    /**
     * Private bridge to Dialog.dismiss, reached from outside through dismissDirectly.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
