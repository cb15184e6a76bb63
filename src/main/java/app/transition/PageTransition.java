/*
 * Names pairs of enter and exit animations for moving between activities. play applies a pair to
 * the pending transition, and finish closes an activity with it. Both do nothing for a null
 * activity.
 */
package app.transition;

import android.app.Activity;

import androidx.annotation.DrawableRes;

import com.bytedance.baselib.R;

public enum PageTransition {

    BOTTOM_TO_TOP_IN(R.anim.slide_bottom_in, R.anim.no_anim),
    TOP_TO_BOTTOM_OUT(R.anim.no_anim, R.anim.slide_bottom_out),
    RIGHT_IN_LEFT_OUT(R.anim.slide_right_in, R.anim.slide_left_out),
    RIGHT_OUT_LEFT_IN(R.anim.slide_left_in, R.anim.slide_right_out),
    FADE_IN_FADE_OUT(R.anim.fade_in, R.anim.fade_out),
    NO_ANIM(R.anim.no_anim, R.anim.no_anim);


    @DrawableRes
    public final int enterRes;
    @DrawableRes
    public final int exitRes;

    PageTransition(@DrawableRes int enterRes, @DrawableRes int exitRes) {
        this.enterRes = enterRes;
        this.exitRes = exitRes;
    }

    /**
     * Call right after starting an activity so the pair applies to that switch; enterRes animates
     * the new screen and exitRes the old one.
     */
    public void play(Activity activity) {
        if (null == activity) {
            return;
        }
        activity.overridePendingTransition(enterRes, exitRes);
    }

    public void finish(Activity activity) {
        if (null == activity) {
            return;
        }
        activity.finish();
        // Must come after finish so the pair replaces the default close animation.
        activity.overridePendingTransition(enterRes, exitRes);
    }

    @DrawableRes
    public int getEnterAnim(){
        return enterRes;
    }

    @DrawableRes
    public int getExitAnim(){
        return exitRes;
    }

}
