/*
 * Plays XML view animations with one shared easing curve and a floor on duration, loading them
 * through the application context.
 */
package app.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.AnimRes;

import com.fenrivel.baselib.base.BaseApplication;

public class AnimUtils {

    public static Context appContext = BaseApplication.getAppContext();
    public static CubicBezierInterpolator defaultInterpolator = new CubicBezierInterpolator(0.42, 0.0, 0.58, 1.0);

    public static void startAnimation(View view, @AnimRes int id, int maxDuration) {
        Animation anim = AnimationUtils.loadAnimation(appContext, id);
        // Durations below 200 ms are raised to 200, so 150 plays as 200 while 400 stays 400.
        anim.setDuration((maxDuration <= 200 ? 200 : maxDuration));
        anim.setInterpolator(defaultInterpolator);
        view.startAnimation(anim);
    }

}
