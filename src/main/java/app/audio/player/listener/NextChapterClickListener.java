/*
 * Handles the next-chapter button. When the audio SDK has a current list, it advances within that
 * list if it can; otherwise, with playOptEnabled set, it starts fresh playback through
 * GlobalPlayManager of the chapter named by AudioDataManager's chapter audio key. With no current
 * list, only that fresh-start path is tried. Each click also tracks "manual_play", hides the
 * fragment's toast and reports a "click_player" event with clicked_content "next".
 */
package app.audio.player.listener;

import android.text.TextUtils;
import android.view.View;

import app.image.ToastUtils;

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

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class NextChapterClickListener implements View.OnClickListener {

  public final AudioPlayFragment fragment;

  public NextChapterClickListener(AudioPlayFragment audioPlayFragment) {
    this.fragment = audioPlayFragment;
  }

  @Override
  public final void onClick(View view) {
    Integer chapterCode;
    EventManager eventManager = EventManager.INSTANCE;
    EventManager.getTracker().track("manual_play");
    AudioDataManager.Companion audioDataManager = AudioDataManager.Companion;
    AudioDataManager audioDataManager2 = AudioDataManager.getInstance();
    AudioPlayFragment audioPlayFragment = this.fragment;
    // The key is looked up before any branch because both the in-list fallback and the no-list
    // path use it as the chapter to start.
    String chapterAudioKey = audioDataManager2.getChapterAudioKey(audioPlayFragment.bookId, audioPlayFragment.chapterId);
    AudioSdkManager audioSdkManager = AudioSdkManager.instance;
    if (!TextUtils.isEmpty(audioSdkManager.getCurrentListId())) {
      AudioBookInfo audioBookInfo = AudioDataManager.getCurrentBookInfo(AudioDataManager.getInstance(), null, 1);
      if (audioBookInfo == null) {
        chapterCode = null;
      } else {
        chapterCode = audioBookInfo.getChapterCode(this.fragment.chapterId);
      }
      // A chapter code of 1001 blocks the switch entirely and only shows the no-audio toast. A
      // null book info or a null code lets the switch go ahead.
      if (chapterCode == null || chapterCode.intValue() != 1001) {
        if (audioSdkManager.hasNextChapter()) {
          PlayChainTraceMonitor playChainTraceMonitor = PlayChainTraceMonitor.Companion;
          PlayChainTraceMonitor.getInstance().startMonitor("click_change_chapter_duration");
          audioSdkManager.playNextChapter();
        } else if (!this.fragment.playOptEnabled || Intrinsics.areEqual(audioSdkManager.getCurrentListId(), this.fragment.bookId) || TextUtils.isEmpty(chapterAudioKey)) {
          if (AudioDataManager.getInstance().hasCatalog(this.fragment.bookId)) {
            ToastUtils.showResToast(R.string.click_player_catalogue_next_chapter);
          }
        } else {
          this.fragment.showLoading();
          PlayChainTraceMonitor playChainTraceMonitor2 = PlayChainTraceMonitor.Companion;
          PlayChainTraceMonitor.getInstance().startMonitor("click_change_chapter_duration");
          if (chapterAudioKey != null) {
            AudioPlayFragment audioPlayFragment2 = this.fragment;
            // The fragment's chapterId is switched to the key before playback starts, so the
            // group_id reported below is the new chapter.
            audioPlayFragment2.chapterId = chapterAudioKey;
            GlobalPlayManager globalPlayManager = GlobalPlayManager.getInstance();
            GlobalPlayManager globalPlayManagerInstance = GlobalPlayManager.getInstance();
            String bookId = audioPlayFragment2.bookId;
            AudioBookInfo currentBookInfo = AudioDataManager.getCurrentBookInfo(AudioDataManager.getInstance(), null, 1);
            AppUtils.startPlayback(globalPlayManagerInstance, bookId, chapterAudioKey, 0.0f, currentBookInfo != null ? currentBookInfo.coverUrl : null, false, audioPlayFragment2.playerCallback, false, 80, null);
          }
        }
      } else {
        ToastUtils.showResToast(R.string.audio_player_error_toast_noNaudios_stop);
      }
    } else if (!this.fragment.playOptEnabled || TextUtils.isEmpty(chapterAudioKey)) {
    } else {
      this.fragment.showLoading();
      PlayChainTraceMonitor playChainTraceMonitor3 = PlayChainTraceMonitor.Companion;
      PlayChainTraceMonitor.getInstance().startMonitor("click_change_chapter_duration");
      if (chapterAudioKey != null) {
        AudioPlayFragment audioPlayFragment3 = this.fragment;
        audioPlayFragment3.chapterId = chapterAudioKey;
        GlobalPlayManager globalPlayManager2 = GlobalPlayManager.getInstance();
        GlobalPlayManager globalPlayManagerInstance = GlobalPlayManager.getInstance();
        String bookId = audioPlayFragment3.bookId;
        AudioBookInfo currentBookInfo = AudioDataManager.getCurrentBookInfo(AudioDataManager.getInstance(), null, 1);
        AppUtils.startPlayback(globalPlayManagerInstance, bookId, chapterAudioKey, 0.0f, currentBookInfo != null ? currentBookInfo.coverUrl : null, false, audioPlayFragment3.playerCallback, false, 80, null);
      }
    }
    // Runs after every branch, so group_id reflects any chapterId the fresh-start path just set.
    // After playNextChapter it is whatever the fragment already held.
    AudioPlayFragment.hideToast(this.fragment);
    AudioPlayFragment audioPlayFragment4 = this.fragment;
    String bookId = audioPlayFragment4.bookId;
    String chapterId = audioPlayFragment4.chapterId;
    Intrinsics.checkNotNullParameter("next", "position");
    Params params = new Params();
    params.put("book_id", bookId);
    params.put("group_id", chapterId);
    params.put("clicked_content", "next");
    ReportManager.reportEvent("click_player", params);
  }
}
