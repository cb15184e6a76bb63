package app.tab;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import app.image.ViewUtils;
import b.e.a.r;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.baselib.R$id;

import z.x.c.k;

/**
 * Drives one tab's icon. It plays an animation file when one is configured and otherwise falls
 * back to the static drawables.
 */
public final class TabIconController {
    public final LottieAnimationView animationView;
    public final Context context;
    public final TabConfig config;
    public int repeatCount;
    public boolean selected;
    public TabState state;
    public boolean stopOnRepeat;

    public TabIconController(Context context, View view, TabConfig tabConfig) {
        k.g(context, "context");
        k.g(view, "view");
        k.g(tabConfig, "tabConfig");
        this.context = context;
        this.config = tabConfig;
        View findViewById = view.findViewById(R$id.iv_tab_icon);
        k.f(findViewById, "view.findViewById(R.id.iv_tab_icon)");
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById;
        this.animationView = lottieAnimationView;
        // Cancel and end are handled the same way: a request queued while the view was busy is
        // replayed.
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                k.g(animation, "animation");
                TabIconController controller = TabIconController.this;
                TabState pendingState = controller.state;
                if (pendingState != null) {
                    // Replayed with force false, so if another animation is running it is queued
                    // again.
                    controller.loadAnimation(pendingState, controller.repeatCount, false);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                k.g(animation, "animation");
                TabIconController controller = TabIconController.this;
                TabState pendingState = controller.state;
                if (pendingState != null) {
                    controller.loadAnimation(pendingState, controller.repeatCount, false);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                k.g(animation, "animation");
                TabIconController controller = TabIconController.this;
                // stopOnRepeat is one-shot. It is cleared before acting, so it affects only the
                // next repeat.
                if (controller.stopOnRepeat) {
                    controller.stopOnRepeat = false;
                    controller.animationView.c();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                k.g(animation, "animation");
                // The view is made visible as soon as playback starts.
                ViewUtils.setVisible(TabIconController.this.animationView);
            }
        };
        lottieAnimationView.r.n.b_4.add(listener);
    }

    public final void refreshIcon() {
        this.animationView.c();
        // The drawable follows selected, not state.
        this.animationView.setImageResource(this.selected ? this.config.getSelectedIconRes() : this.config.getUnselectedIconRes());
    }

    public final void loadAnimation(TabState tabState, final int repeatTimes, boolean force) {
        r task;
        k.g(tabState, "file");
        String str = this.config.getFilePaths().get(tabState);
        // A null or empty path means there is no animation. Only a forced call falls back to the
        // static icon. Otherwise the request is ignored.
        boolean hasFile = !(str == null || str.length() == 0);
        if (!hasFile) {
            if (force) {
                refreshIcon();
                return;
            }
            return;
        }
        // While an animation is running, remember the request and replay it when that one ends.
        if (!force && this.animationView.g()) {
            this.state = tabState;
            this.repeatCount = repeatTimes;
            return;
        }
        // Clears the queue because this request is now loading, so cancel and end won't replay it.
        this.state = null;
        this.repeatCount = 0;
        if (z.c0.o.t(str, "http", false, 2)) {
            task = ((b.e.a.e_2) null).e(this.context, str);
            k.f(task, "{\n                Lottie\u2026, filePath)\n            }");
        } else {
            task = ((b.e.a.e_2) null).b(this.context, str);
            k.f(task, "{\n                Lottie\u2026, filePath)\n            }");
        }
        // On success the view is shown and the composition is applied with repeatTimes.
        task.b(new b.e.a.l() {
            @Override
            public void a(Object obj) {
                b.e.a.d composition = (b.e.a.d) obj;
                ViewUtils.setVisible(TabIconController.this.animationView);
                TabIconController.this.animationView.c();
                TabIconController.this.animationView.setComposition(composition);
                TabIconController.this.animationView.setRepeatCount(repeatTimes);
                TabIconController.this.animationView.i();
            }
        });
        // Any load failure falls back to the static icon for the current selected value.
        task.a(new b.e.a.l() {
            @Override
            public void a(Object obj) {
                Throwable error = (Throwable) obj;
                TabIconController.this.refreshIcon();
            }
        });
    }
}
