package app.ui.anim;

import android.view.View;

/**
 * The profile settings view as its fade animations see it.
 */
public interface ProfileSettingsView {
    /**
     * What a fade animation drives: AlphaAnimListener writes each frame's value to the target
     * view's alpha, FloatAnimListener hands it to the host.
     */
    interface FadeTarget {
        View targetView();

        void applyAnimatedValue(float value);
    }
}
