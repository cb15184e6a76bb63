/*
 * Drives seeking from the player's seek bar. While the user drags, each change updates the
 * fragment's progress display and seek hint and sets the fragment's isSeeking flag. On release, a
 * flagged drag is applied to the audio SDK, posted on the message bus as an AudioSeekEvent and
 * reported as "fast_forward" or "fast_backward"; then the flag is cleared and the hint animates
 * away. startProgress keeps the position at touch start so the direction can be chosen.
 */
package app.audio.player.listener;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.feature.audio.databinding.FragmentAudioPlayerBinding;
import com.fenrivel.novel.feature.audio.page.AudioPlayFragment;

import analytics.event.Params;
import app.audio.manager.AudioDataManager;
import app.audio.model.AudioSeekEvent;
import app.audio.playback.AudioSdkManager;
import app.player.callback.AppUtils;
import app.report2.ReportManager;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {

  /**
   * Progress when the touch began; reset to 0 after each release.
   */
  public int startProgress;

  public final AudioPlayFragment fragment;

  public PlayerSeekBarListener(AudioPlayFragment audioPlayFragment) {
    this.fragment = audioPlayFragment;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    // Updates that do not come from the user are ignored, so isSeeking turns true only during a
    // real drag.
    if (!fromUser) {
      return;
    }
    this.fragment.updateProgress(progress, seekBar.getMax());
    AudioPlayFragment.updateSeekHint(this.fragment, seekBar);
    this.fragment.isSeeking = true;
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    AudioPlayFragment.updateSeekHint(this.fragment, seekBar);
    this.startProgress = seekBar.getProgress();
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    // A touch with no movement never sets isSeeking, so a tap on the thumb applies no seek, posts
    // no event and reports nothing, but the hint still animates out.
    if (this.fragment.isSeeking) {
      AudioSdkManager audioSdkManager = AudioSdkManager.instance;
      // In state 101 the ratio of progress to max is stored as the chapter's start progress; for
      // example, 30000 of 120000 saves 0.25. The direct seek after this if/else runs in every
      // state.
      if (audioSdkManager.getPlayState() == 101) {
        AudioDataManager.Companion audioDataManager = AudioDataManager.Companion;
        AudioDataManager dataManager = AudioDataManager.getInstance();
        AudioPlayFragment audioPlayFragment = this.fragment;
        dataManager.setStartProgress(audioPlayFragment.bookId, audioPlayFragment.chapterId, (float) seekBar.getProgress() / seekBar.getMax());
      } else {
        audioSdkManager.seekTo(seekBar.getProgress());
      }
      audioSdkManager.seekTo(seekBar.getProgress());
      BusProvider.post(new AudioSeekEvent(this.fragment.bookId, seekBar.getProgress()));
      AudioPlayFragment audioPlayFragment2 = this.fragment;
      String bookId = audioPlayFragment2.bookId;
      String chapterId = audioPlayFragment2.chapterId;
      // Only a strictly larger progress counts as forward, so equal start and end positions are
      // reported as "fast_backward".
      String clickedContent = seekBar.getProgress() > this.startProgress ? "fast_forward" : "fast_backward";
      Intrinsics.checkNotNullParameter(clickedContent, "position");
      Params params = new Params();
      params.put("book_id", bookId);
      params.put("group_id", chapterId);
      params.put("clicked_content", clickedContent);
      ReportManager.reportEvent("click_player", params);
    }
    // Reset on every release, flagged or not, so the next touch records a fresh start.
    this.startProgress = 0;
    AudioPlayFragment audioPlayFragment3 = this.fragment;
    audioPlayFragment3.isSeeking = false;
    // The hint fades out over 200 ms while sliding down 20 dp over 300 ms. It is then set to
    // INVISIBLE, so it keeps its layout space.
    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
    alphaAnimation.setDuration(200L);
    AnimationSet animationSet = new AnimationSet(true);
    animationSet.addAnimation(alphaAnimation);
    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, AppUtils.dpToPx(audioPlayFragment3.getContext(), 20.0f));
    translateAnimation.setDuration(300L);
    animationSet.addAnimation(translateAnimation);
    animationSet.setInterpolator(audioPlayFragment3.seekInterpolator);
    // The animation and the visibility change each read the binding again and are skipped when it
    // or the hint layout is null.
    FragmentAudioPlayerBinding binding = audioPlayFragment3.binding;
    ViewGroup viewGroup = binding == null ? null : binding.progressHintLayout;
    if (viewGroup != null) {
      viewGroup.startAnimation(animationSet);
    }
    FragmentAudioPlayerBinding binding2 = audioPlayFragment3.binding;
    ViewGroup viewGroup2 = binding2 == null ? null : binding2.progressHintLayout;
    if (viewGroup2 == null) {
      return;
    }
    viewGroup2.setVisibility(View.INVISIBLE);
  }
}
