/*
 * Copies each animated float into the splash screen's newProgressBar, and skips the update when
 * that bar is null.
 */
package app.splash

import android.animation.ValueAnimator
import com.fenrivel.novel.pages.splash.SplashActivity

class SplashProgressListener(val activity: SplashActivity): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(va: ValueAnimator) {
        val animatedValue = va.animatedValue as Float
        activity.newProgressBar?.progress = animatedValue
    }
}
