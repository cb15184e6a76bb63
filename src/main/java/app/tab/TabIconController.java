/*
 * Drives one tab's icon, a LottieAnimationView found by R.id.iv_tab_icon. loadAnimation plays a
 * Lottie file chosen by TabState from a URL or an asset. A missing file with force, or a failed
 * load, falls back to the static drawable chosen by selected. A non-forced request made while an
 * animation runs is parked in state and repeatCount, and the animator listener replays it when
 * that animation ends or is cancelled. When stopOnRepeat is set, the next repeat clears the flag
 * and cancels, which replays any parked request.
 */
package app.tab;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import app.image.ViewUtils;
import com.airbnb.lottie.LottieTask;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.baselib.R;

import kotlin.jvm.internal.Intrinsics;

public final class TabIconController {
    public final LottieAnimationView animationView;
    public final Context context;
    public final TabConfig config;
    /**
     * The repeat count for the parked request, reset to 0 whenever a load goes ahead.
     */
    public int repeatCount;
    public boolean selected;
    /**
     * The parked TabState, or null when none is waiting.
     */
    public TabState state;
    public boolean stopOnRepeat;

    public TabIconController(Context context, View view, TabConfig tabConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(tabConfig, "tabConfig");
        this.context = context;
        this.config = tabConfig;
        View findViewById = view.findViewById(R.id.iv_tab_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_tab_icon)");
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById;
        this.animationView = lottieAnimationView;
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                TabIconController controller = TabIconController.this;
                TabState pendingState = controller.state;
                if (pendingState != null) {
                    controller.loadAnimation(pendingState, controller.repeatCount, false);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                TabIconController controller = TabIconController.this;
                TabState pendingState = controller.state;
                if (pendingState != null) {
                    controller.loadAnimation(pendingState, controller.repeatCount, false);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                TabIconController controller = TabIconController.this;
                if (controller.stopOnRepeat) {
                    controller.stopOnRepeat = false;
                    controller.animationView.cancelAnimation();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                // The view is made visible at every start, so an icon hidden elsewhere reappears
                // when it animates.
                ViewUtils.setVisible(TabIconController.this.animationView);
            }
        };
        lottieAnimationView.addAnimatorListener(listener);
    }

    public final void refreshIcon() {
        this.animationView.cancelAnimation();
        // selected picks which static drawable shows. Cancelling first stops any animation from
        // drawing over it.
        this.animationView.setImageResource(this.selected ? this.config.getSelectedIconRes() : this.config.getUnselectedIconRes());
    }

    public final void loadAnimation(TabState tabState, final int repeatTimes, boolean force) {
        LottieTask task;
        Intrinsics.checkNotNullParameter(tabState, "file");
        String str = this.config.getFilePaths().get(tabState);
        // A null or empty path means no animation for this state. Only a forced call then shows
        // the static icon, and otherwise the call does nothing.
        boolean hasFile = !(str == null || str.length() == 0);
        if (!hasFile) {
            if (force) {
                refreshIcon();
                return;
            }
            return;
        }
        // While an animation is running, remember the request and replay it when that one ends.
        if (!force && this.animationView.isAnimating()) {
            // Only the latest waiting request is kept, and it overwrites any earlier one.
            this.state = tabState;
            this.repeatCount = repeatTimes;
            return;
        }
        // The parked request is cleared before loading so the listener does not replay it after
        // this animation.
        this.state = null;
        this.repeatCount = 0;
        // The match is case-sensitive, so "http" and "https" paths load from the network and every
        // other path is read as an asset.
        if (kotlin.text.StringsKt.startsWith(str, "http", false)) {
            task = com.airbnb.lottie.LottieCompositionFactory.fromUrl(this.context, str);
            Intrinsics.checkNotNullExpressionValue(task, "{\n                Lottie\u2026, filePath)\n            }");
        } else {
            task = com.airbnb.lottie.LottieCompositionFactory.fromAsset(this.context, str);
            Intrinsics.checkNotNullExpressionValue(task, "{\n                Lottie\u2026, filePath)\n            }");
        }
        // The result arrives asynchronously. Any animation running by then is cancelled before the
        // new composition is set. repeatTimes 0 plays once, and -1 repeats without end.
        task.addListener(new com.airbnb.lottie.LottieListener() {
            @Override
            public void onResult(Object obj) {
                com.airbnb.lottie.LottieComposition composition = (com.airbnb.lottie.LottieComposition) obj;
                ViewUtils.setVisible(TabIconController.this.animationView);
                TabIconController.this.animationView.cancelAnimation();
                TabIconController.this.animationView.setComposition(composition);
                TabIconController.this.animationView.setRepeatCount(repeatTimes);
                TabIconController.this.animationView.playAnimation();
            }
        });
        // On a load failure the static drawable for the current selected flag is shown instead.
        task.addFailureListener(new com.airbnb.lottie.LottieListener() {
            @Override
            public void onResult(Object obj) {
                Throwable error = (Throwable) obj;
                TabIconController.this.refreshIcon();
            }
        });
    }
}
