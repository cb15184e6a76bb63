/*
 * Marks the audio-sync guide as shown once its animation ends. It sets the flag on the reader
 * config, saves it to shared preferences, then notifies the guide listener if one is set. The
 * other callbacks only check their argument.
 */
package app.reader.guide;

import android.animation.Animator;

import app.reader.chapter.ReaderConfig;

import com.fenrivel.novel.feature.bookreader.guide.ReaderGuideViewBase;

import kotlin.jvm.internal.Intrinsics;

public final class AudioSyncGuideAnimatorListener implements Animator.AnimatorListener {
    public final ReaderGuideViewBase guideBase;

    public AudioSyncGuideAnimatorListener(ReaderGuideViewBase base) {
        guideBase = base;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // readerConfig is a late-set property. When it is unset, the Kotlin helper throws
        // UninitializedPropertyAccessException, so the throw null is never reached.
        ReaderConfig config = guideBase.readerConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("readerConfig");
            throw null;
        }

        config.guideAudioSyncShown = true;
        // apply() writes the preference asynchronously, so later launches also see the guide as
        // shown.
        config.prefs.edit().putBoolean("key_guide_audio_sync_show",true).apply();

        ReaderGuideViewBase.GuideListener guideListener = guideBase.listener;
        if (guideListener != null) {
            guideListener.onGuideShown();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
