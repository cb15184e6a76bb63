/*
 * Handles the play/pause button by branching on player state. A tagged play button ignores the
 * click, and a global play status of 0 makes the fragment request its data. Otherwise the audio
 * SDK's play state picks the action: 101 resumes, 103 pauses, and any other state either plays the
 * current chapter of the SDK's list or, when there is no list, restarts playback of the fragment's
 * book and chapter at its saved progress ratio.
 */
package app.audio.player.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fenrivel.novel.feature.audio.global.GlobalPlayManager;
import com.fenrivel.novel.feature.audio.page.AudioPlayFragment;

import analytics.event.Params;
import app.audio.event.EventManager;
import app.audio.manager.AudioDataManager;
import app.audio.model.AudioBookInfo;
import app.audio.monitor.PlayChainTraceMonitor;
import app.audio.playback.AudioSdkManager;
import app.player.callback.AppUtils;
import app.report2.ReportManager;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PlayPauseClickListener implements View.OnClickListener {

  public final AudioPlayFragment fragment;

  public PlayPauseClickListener(AudioPlayFragment audioPlayFragment) {
    this.fragment = audioPlayFragment;
  }

  @Override
  public final void onClick(View view) {
    // The toast is hidden first, so every path clears it, including the ignored tagged-button
    // case.
    AudioPlayFragment.hideToast(this.fragment);
    ImageView imageView = this.fragment.playButton;
    // A non-null tag on the play button makes the click do nothing beyond hiding the toast. A
    // missing button counts as untagged.
    if (!((imageView != null ? imageView.getTag() : null) != null)) {
      // Checked before the SDK state, so with status 0 the click only requests data and reports
      // nothing.
      if (GlobalPlayManager.playStatus == 0) {
        this.fragment.requestData();
        return;
      }
      AudioSdkManager audioSdkManager = AudioSdkManager.instance;
      int playState = audioSdkManager.getPlayState();
      if (playState != 101) {
        if (playState != 103) {
          // A non-empty list id means the SDK already holds a playlist, so its current chapter is
          // replayed. Without one, playback is rebuilt through GlobalPlayManager from the
          // fragment's bookId, chapterId and progressRatio.
          if (!TextUtils.isEmpty(audioSdkManager.getCurrentListId())) {
            EventManager eventManager = EventManager.INSTANCE;
            EventManager.getTracker().track("manual_play");
            PlayChainTraceMonitor playChainTraceMonitor = PlayChainTraceMonitor.Companion;
            PlayChainTraceMonitor.getInstance().startMonitor("click_play_button_duration");
            audioSdkManager.playCurrentChapter();
            AudioPlayFragment audioPlayFragment = this.fragment;
            String bookId = audioPlayFragment.bookId;
            String chapterId = audioPlayFragment.chapterId;
            Intrinsics.checkNotNullParameter("play", "position");
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("group_id", chapterId);
            params.put("clicked_content", "play");
            ReportManager.reportEvent("click_player", params);
          } else {
            // This restart path reports no click event. It logs "click toggle restartPlay" and
            // then the shared "click toggle" line.
            AudioPlayFragment audioPlayFragment2 = this.fragment;
            Objects.requireNonNull(audioPlayFragment2);
            AudioDataManager.Companion audioDataManager = AudioDataManager.Companion;
            AudioBookInfo audioBookInfo = AudioDataManager.getCurrentBookInfo(AudioDataManager.getInstance(), null, 1);
            AppUtils.startPlayback(GlobalPlayManager.getInstance(), audioPlayFragment2.bookId, audioPlayFragment2.chapterId, audioPlayFragment2.progressRatio, audioBookInfo != null ? audioBookInfo.coverUrl : null, true, null, false, 96, null);
            this.fragment.logger8.log(4, "click toggle restartPlay");
          }
          this.fragment.logger8.log(4, "click toggle");
          return;
        }
        // Pause reports clicked_content "pause", but unlike resume it neither tracks "manual_play"
        // nor starts a trace timer.
        audioSdkManager.pause();
        AudioPlayFragment audioPlayFragment3 = this.fragment;
        String bookId = audioPlayFragment3.bookId;
        String chapterId = audioPlayFragment3.chapterId;
        Intrinsics.checkNotNullParameter("pause", "position");
        Params params2 = new Params();
        params2.put("book_id", bookId);
        params2.put("group_id", chapterId);
        params2.put("clicked_content", "pause");
        ReportManager.reportEvent("click_player", params2);
        return;
      }
      EventManager eventManager2 = EventManager.INSTANCE;
      EventManager.getTracker().track("manual_play");
      PlayChainTraceMonitor playChainTraceMonitor2 = PlayChainTraceMonitor.Companion;
      PlayChainTraceMonitor.getInstance().startMonitor("click_play_button_duration");
      audioSdkManager.resume();
      AudioPlayFragment audioPlayFragment4 = this.fragment;
      String bookId = audioPlayFragment4.bookId;
      String chapterId = audioPlayFragment4.chapterId;
      Intrinsics.checkNotNullParameter("play", "position");
      Params params3 = new Params();
      params3.put("book_id", bookId);
      params3.put("group_id", chapterId);
      params3.put("clicked_content", "play");
      ReportManager.reportEvent("click_player", params3);
    }
  }
}
