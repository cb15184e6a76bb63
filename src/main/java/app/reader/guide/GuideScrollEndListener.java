/*
 * Runs after the button fade from GuideOkClickListener. It records the scroll guide as shown in
 * the config and in preferences, and hides the button. Then it either chains to the audio guide or
 * reports the guide as dismissed.
 */
package app.reader.guide;

import android.animation.Animator;
import android.view.View;

import app.anim.AnimatorListenerBase;
import app.reader.chapter.ReaderConfig;

import com.fenrivel.novel.feature.bookreader.guide.ReaderGuideViewBase;

import kotlin.jvm.internal.Intrinsics;

public final class GuideScrollEndListener extends AnimatorListenerBase {
    public final ReaderGuideViewBase guideBase;
    public final ReaderConfig config;
    public final View view;

    public GuideScrollEndListener(ReaderConfig config, View view, ReaderGuideViewBase guideBase) {
        this.config = config;
        this.view = view;
        this.guideBase = guideBase;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        config.guideScrollShown = true;
        this.config.prefs.edit().putBoolean("key_guide_scroll_show",true).apply();
        this.view.setVisibility(View.GONE);
        // When TTS is enabled and the audio-player guide has not been shown yet, the next guide
        // opens instead, and onGuideDismissed is not called here.
        if (this.guideBase.getTtsEnable() && !this.config.guideAudioPlayerShown) {
            this.guideBase.showAudioGuide();
            return;
        }
        ReaderGuideViewBase.GuideListener guideListener = this.guideBase.listener;

        if (guideListener != null) {
            guideListener.onGuideDismissed();
        }
    }
}
