/*
 * Pairs enter and exit animation resources for activity transitions and maps integer codes to
 * them. findEnterAnimByValue and findExitAnimByValue translate codes into constants. play then
 * applies the pair to a live activity, and finish closes the activity with the pair.
 */
package app.shortvideo.transition;

import android.app.Activity;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.belnevio.read.component.shortvideo.impl.R;

public enum ActivityTransition {
    /**
     * Zero ids ask overridePendingTransition for no animation.
     */
    NO_ANIM(0, 0),
    RIGHT_IN_LEFT_OUT(R.anim.seriessdk_impl_slide_right_in, R.anim.seriessdk_impl_slide_left_out),
    RIGHT_OUT_LEFT_IN(R.anim.seriessdk_impl_slide_left_in, R.anim.seriessdk_impl_slide_right_out),
    RIGHT_OUT_LEFT_IN_V2(R.anim.slide_left_in_v2, R.anim.seriessdk_impl_slide_right_out),
    FADE_IN_FADE_OUT(R.anim.seriessdk_impl_fade_in, R.anim.seriessdk_impl_fade_out),
    BOTTOM_IN(R.anim.slide_bottom_in_alpha, R.anim.no_anim),
    BOTTOM_OUT(R.anim.no_anim, R.anim.slide_bottom_out_alpha),
    BOTTOM_IN_TOP_OUT(R.anim.seriessdk_impl_slide_bottom_in, R.anim.seriessdk_impl_slide_top_out);

    @DrawableRes
    public final int enterRes;
    @DrawableRes
    public final int exitRes;

    ActivityTransition(int enterRes, int exitRes) {
        this.enterRes = enterRes;
        this.exitRes = exitRes;
    }

    @Nullable
    public static ActivityTransition findEnterAnimByValue(int value) {
        switch (value) {
            case 1:
                return NO_ANIM;
            case 2:
                return RIGHT_IN_LEFT_OUT;
            case 3:
                return BOTTOM_IN;
            case 4:
                return FADE_IN_FADE_OUT;
            case 5:
                return RIGHT_OUT_LEFT_IN;
            case 6:
                return RIGHT_OUT_LEFT_IN_V2;
            default:
                return null;
        }
    }

    @Nullable
    public static ActivityTransition findExitAnimByValue(int value) {
        if (value == 1) {
            return NO_ANIM;
        } else if (value == 2) {
            return RIGHT_OUT_LEFT_IN;
        } else if (value == 3) {
            return BOTTOM_OUT;
        } else if (value != 4) {
            return null;
        } else {
            return FADE_IN_FADE_OUT;
        }
    }

    public void finish(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.finish();
        // Applied right after finish so the pair replaces the default close animation.
        activity.overridePendingTransition(getEnterAnim(), getExitAnim());
    }

    @DrawableRes
    public int getEnterAnim() {
        return this.enterRes;
    }

    @DrawableRes
    public int getExitAnim() {
        return this.exitRes;
    }

    public void play(Activity activity) {
        // A null activity makes this a silent no-op.
        if (activity == null) {
            return;
        }
        activity.overridePendingTransition(getEnterAnim(), getExitAnim());
    }
}
