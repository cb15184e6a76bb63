package app.reader.guide;

import android.animation.Animator;

import app.reader.chapter.ReaderConfig;

import z.x.c.k;

/**
 * Records that the download guide was seen, once its appear animation finishes.
 */
public final class DownloadGuideAnimatorListener implements Animator.AnimatorListener {
    public final ReaderConfig config;

    public DownloadGuideAnimatorListener(ReaderConfig config) {
        this.config = config;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        k.g(animator, "animator");
        // The in-memory flag and the stored "key_guide_download_show" flag are set together so
        // they agree. This happens only on end, which the platform also calls after a cancel.
        config.guideDownloadShown = true;
        config.prefs.edit().putBoolean("key_guide_download_show", true).apply();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        k.g(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        k.g(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        k.g(animator, "animator");
    }
}
