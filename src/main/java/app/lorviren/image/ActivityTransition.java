/*
 * Pairs an enter animation resource with an exit one for each screen change and applies them
 * through overridePendingTransition. A null activity makes both play and finish do nothing.
 */
package app.lorviren.image;

import android.app.Activity;

import androidx.annotation.DrawableRes;

import com.belnevio.lorviren.R;

public enum ActivityTransition {
    RIGHT_IN_LEFT_OUT(R.anim.slide_right_in, R.anim.slide_left_out),
    RIGHT_OUT_LEFT_IN(R.anim.slide_left_in, R.anim.slide_right_out),
    FADE_IN_FADE_OUT(R.anim.fade_in, R.anim.fade_out),
    NO_ANIM(R.anim.no_anim, R.anim.no_anim),
    /**
     * Only the incoming side animates here; the exit side uses the no-op animation.
     */
    BOTTOM_IN_BOTTOM_OUT(R.anim.slide_bottom_in_alpha, R.anim.no_anim);

    @DrawableRes
    public final int enterRes;
    @DrawableRes
    public final int exitRes;

    public void play(Activity activity) {
        if (activity != null) {
            activity.overridePendingTransition(this.enterRes, this.exitRes);
        }
    }

    public void finish(Activity activity) {
        if (activity != null) {
            // overridePendingTransition has to come right after finish() so the pair animates this
            // closing activity.
            activity.finish();
            activity.overridePendingTransition(this.enterRes, this.exitRes);
        }
    }

    @DrawableRes
    public int getEnterAnim() {
        return this.enterRes;
    }

    @DrawableRes
    public int getExitAnim() {
        return this.exitRes;
    }

    private ActivityTransition(int enterRes, int exitRes) {
        this.enterRes = enterRes;
        this.exitRes = exitRes;
    }
}
