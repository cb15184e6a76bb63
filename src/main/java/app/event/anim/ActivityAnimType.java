/*
 * Pairs each constant with an enter and an exit animation resource id, fixed when the constant is
 * built and read back unchanged through the two getters.
 */
package app.event.anim;

import com.bytedance.baselib.R;

/**
 * Enter and exit animations for opening an activity.
 */
public enum ActivityAnimType {
    RIGHT_IN_LEFT_OUT(R.anim.slide_right_in, R.anim.slide_left_out);

    private final int enterAnim;
    private final int exitAnim;

    ActivityAnimType(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }
}
