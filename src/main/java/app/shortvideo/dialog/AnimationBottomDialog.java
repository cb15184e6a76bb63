/*
 * Bottom-anchored dialog whose content slides up and fades in on show, then slides down and fades
 * out on dismiss. setContentView records the view so both animations have a target. onCreate
 * stretches the window to screen width and sets the interpolators, and show runs the enter
 * animation after the platform shows the window. dismiss starts the exit animation and leaves the
 * actual close to DismissAnimationListener, which calls dismissWithoutAnimation when the animation
 * ends.
 */
package app.shortvideo.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.player.api.LogLevel;
import app.lorderex.service.ShortVideoServices;
import app.util.LogUtils2;

import com.belnevio.read.component.shortvideo.depend.IShortVideoAppService;

import java.util.Arrays;
import java.util.Objects;

public class AnimationBottomDialog extends AttachAwareDialog {
    /**
     * elapsedRealtime at the last successful show; set only in show.
     */
    public long showStartTime;
    public View contentView;
    public android.view.animation.Interpolator showInterpolator;
    public android.view.animation.Interpolator dismissInterpolator;

    /**
     * Set when the exit animation starts and cleared when it ends, both by
     * DismissAnimationListener.
     */
    public boolean animating = false;

    /**
     * Milliseconds for the enter and exit animations.
     */
    public int showDuration = 200;
    public int dismissDuration = 200;

    public AnimationBottomDialog(Context context) {
        super(context);
    }

    /**
     * Goes straight to Dialog.dismiss, skipping the animated override and its broadcast.
     */
    public static void dismissWithoutAnimation(AnimationBottomDialog dialog) {
        dialog.superDismiss();
    }

    public void setContentView(@NonNull View view) {
        contentView = view;
        super.setContentView(view);
    }

    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        contentView = view;
        super.setContentView(view, params);
    }

    public void setContentView(int resId) {
        // Inflates with no parent, so the layout root's own layout params are not applied; the
        // inflated view is kept as contentView.
        super.setContentView(contentView = LayoutInflater.from(getContext()).inflate(resId, null));
    }

    @Override
    public void show() {
        try {
            // A second show while visible only logs a warning, so the enter animation does not
            // restart.
            if (isShowing()) {
                Object[] vars = {this};
                LogLevel level = LogLevel.WARN;
                LogUtils2.log(level, level.name(), LogUtils2.format("dialog = %s isShowing", Arrays.copyOf(vars, vars.length)));
            } else {
                // Dialog.show runs onCreate on the first show, so the interpolators exist before
                // the enter animation starts.
                super.show();
                showStartTime = SystemClock.elapsedRealtime();
                playEnterAnimation();
            }
        } catch (Exception e) {
            LogUtils2.errorWithTag("AnimationBottomDialog", "show dialog error");
        }
    }

    public final void playEnterAnimation() {
        // Without a content view the dialog shows with no animation.
        if (contentView == null) {
            return;
        }
        // Starts one full own height below its resting place and slides up to 0 while alpha goes
        // from 0 to 1; both share the set's interpolator.
        android.view.animation.TranslateAnimation translateAnim = new android.view.animation.TranslateAnimation(
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.0f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.0f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 1.0f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.0f
        );

        android.view.animation.AlphaAnimation alphaAnim = new android.view.animation.AlphaAnimation(0.0f, 1.0f);
        android.view.animation.AnimationSet animationSet = new android.view.animation.AnimationSet(true);
        animationSet.addAnimation(translateAnim);
        animationSet.addAnimation(alphaAnim);
        animationSet.setInterpolator(showInterpolator);
        animationSet.setDuration(showDuration);
        // Fill-after keeps the last frame once the animation ends.
        animationSet.setFillAfter(true);

        animationSet.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            public void onAnimationStart(android.view.animation.Animation animation) {
                Objects.requireNonNull(AnimationBottomDialog.this);
            }

            public void onAnimationEnd(android.view.animation.Animation animation) {
                Objects.requireNonNull(AnimationBottomDialog.this);
            }

            public void onAnimationRepeat(android.view.animation.Animation animation) {
            }
        });

        contentView.startAnimation(animationSet);
    }

    @Override
    public void dismiss() {
        // Ignored while the exit animation runs, so the animation is not restarted and the
        // broadcast is not sent again.
        if (animating) {
            return;
        }

        // Without a content view nothing animates and the dialog is closed at once before the
        // broadcast below is sent.
        if (contentView != null) {
            // Mirrors the enter motion: the view slides down by its own height while fading out.
            android.view.animation.TranslateAnimation translateAnim = new android.view.animation.TranslateAnimation(
                    android.view.animation.Animation.RELATIVE_TO_SELF, 0.0f,
                    android.view.animation.Animation.RELATIVE_TO_SELF, 0.0f,
                    android.view.animation.Animation.RELATIVE_TO_SELF, 0.0f,
                    android.view.animation.Animation.RELATIVE_TO_SELF, 1.0f
            );

            android.view.animation.AlphaAnimation alphaAnim = new android.view.animation.AlphaAnimation(1.0f, 0.0f);
            android.view.animation.AnimationSet animationSet = new android.view.animation.AnimationSet(true);
            animationSet.addAnimation(translateAnim);
            animationSet.addAnimation(alphaAnim);
            animationSet.setInterpolator(dismissInterpolator);
            animationSet.setDuration(dismissDuration);
            animationSet.setFillAfter(true);

            // The listener, not this method, closes the dialog once the animation ends.
            animationSet.setAnimationListener(new DismissAnimationListener(this));
            contentView.startAnimation(animationSet);

            // Uses the same duration and interpolator as the exit set; its listener only reads
            // each value.
            ValueAnimator alphaValueAnim = ValueAnimator.ofFloat(1.0f, 0.0f);
            alphaValueAnim.setInterpolator(dismissInterpolator);
            alphaValueAnim.setDuration(dismissDuration);
            alphaValueAnim.addUpdateListener(new DialogAlphaUpdateListener(this));
            alphaValueAnim.start();
        } else {
            superDismiss();
        }

        // Sent as soon as dismiss starts, before an animated close has finished.
        android.content.Intent intent = new android.content.Intent("dialog_dismiss");
        ((IShortVideoAppService) ShortVideoServices.appService.getValue()).sendLocalBroadcast(intent);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        android.view.Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // With no decor background or padding, the content reaches the window edges.
            decorView.setBackgroundDrawable(null);
            decorView.setPadding(0, 0, 0, 0);

            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            // The width is set to the display width in pixels, and the height wraps the content.
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
            lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            window.setAttributes(lp);
        }

        // Touching outside cancels the dialog, which goes through dismiss and so animates out.
        setCanceledOnTouchOutside(true);

        showInterpolator = new android.view.animation.DecelerateInterpolator();
        dismissInterpolator = new android.view.animation.DecelerateInterpolator();

        android.view.WindowManager.LayoutParams windowParams = getWindow() != null ? getWindow().getAttributes() : null;
        if (windowParams != null && windowParams.dimAmount > 0) {

        }
    }

    private void superDismiss() {
        super.dismiss();
    }
}
