/*
 * When the download guide's animation ends, records that the guide has been shown, both on the
 * reader config and in shared preferences. The other callbacks only check their argument.
 */
package app.reader.guide;

import android.animation.Animator;

import app.reader.chapter.ReaderConfig;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadGuideAnimatorListener implements Animator.AnimatorListener {
    public final ReaderConfig config;

    public DownloadGuideAnimatorListener(ReaderConfig config) {
        this.config = config;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still marks
        // the guide as shown.
        config.guideDownloadShown = true;
        config.prefs.edit().putBoolean("key_guide_download_show", true).apply();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
