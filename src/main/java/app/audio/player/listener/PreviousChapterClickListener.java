/*
 * Handles the previous-chapter button. When the audio SDK has a current list, it steps back within
 * that list if it can; otherwise, with playOptEnabled set, it starts fresh playback through
 * GlobalPlayManager of the chapter id returned by AudioDataManager.getNextChapterId. With no
 * current list, only that fresh-start path is tried. Each click also tracks "manual_play", hides
 * the fragment's toast and reports a "click_player" event with clicked_content "pre".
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

public final class PreviousChapterClickListener implements View.OnClickListener {

  public final AudioPlayFragment fragment;

  public PreviousChapterClickListener(AudioPlayFragment audioPlayFragment) {
    this.fragment = audioPlayFragment;
  }

  @Override
  public final void onClick(View view) {
    EventManager eventManager = EventManager.INSTANCE;
    EventManager.getTracker().track("manual_play");
    AudioDataManager.Companion audioDataManager = AudioDataManager.Companion;
    AudioDataManager audioDataManager2 = AudioDataManager.getInstance();
    AudioPlayFragment audioPlayFragment = this.fragment;
    // This id is computed from the fragment's book and chapter before any branch. It is the
    // fallback target on both paths whenever the SDK has no previous chapter to play.
    String nextChapterId = audioDataManager2.getNextChapterId(audioPlayFragment.bookId, audioPlayFragment.chapterId);
    AudioSdkManager audioSdkManager = AudioSdkManager.instance;
    if (!TextUtils.isEmpty(audioSdkManager.getCurrentListId())) {
      // Unlike the next-chapter button, no chapter code is checked here, so the SDK steps back
      // whenever it reports a previous chapter.
      if (audioSdkManager.hasPrevChapter()) {
        PlayChainTraceMonitor playChainTraceMonitor = PlayChainTraceMonitor.Companion;
        PlayChainTraceMonitor.getInstance().startMonitor("click_change_chapter_duration");
        audioSdkManager.playPrevChapter();
      } else if (!this.fragment.playOptEnabled || Intrinsics.areEqual(audioSdkManager.getCurrentListId(), this.fragment.bookId) || TextUtils.isEmpty(nextChapterId)) {
        if (AudioDataManager.getInstance().hasCatalog(this.fragment.bookId)) {
          ToastUtils.showResToast(R.string.click_player_catalogue_last_chapter);
        }
      } else {
        this.fragment.showLoading();
        PlayChainTraceMonitor playChainTraceMonitor2 = PlayChainTraceMonitor.Companion;
        PlayChainTraceMonitor.getInstance().startMonitor("click_change_chapter_duration");
        if (nextChapterId != null) {
          AudioPlayFragment audioPlayFragment2 = this.fragment;
          // chapterId is switched before playback starts, so the click report below carries the
          // new chapter as group_id.
          audioPlayFragment2.chapterId = nextChapterId;
          GlobalPlayManager globalPlayManager = GlobalPlayManager.getInstance();
          GlobalPlayManager globalPlayManagerInstance = GlobalPlayManager.getInstance();
          String bookId = audioPlayFragment2.bookId;
          AudioBookInfo currentBookInfo = AudioDataManager.getCurrentBookInfo(AudioDataManager.getInstance(), null, 1);
          AppUtils.startPlayback(globalPlayManagerInstance, bookId, nextChapterId, 0.0f, currentBookInfo != null ? currentBookInfo.coverUrl : null, false, audioPlayFragment2.playerCallback, false, 80, null);
        }
      }
    } else if (!this.fragment.playOptEnabled || TextUtils.isEmpty(nextChapterId)) {
    } else {
      this.fragment.showLoading();
      PlayChainTraceMonitor playChainTraceMonitor3 = PlayChainTraceMonitor.Companion;
      PlayChainTraceMonitor.getInstance().startMonitor("click_change_chapter_duration");
      if (nextChapterId != null) {
        AudioPlayFragment audioPlayFragment3 = this.fragment;
        audioPlayFragment3.chapterId = nextChapterId;
        GlobalPlayManager globalPlayManager2 = GlobalPlayManager.getInstance();
        GlobalPlayManager globalPlayManagerInstance = GlobalPlayManager.getInstance();
        String bookId = audioPlayFragment3.bookId;
        AudioBookInfo currentBookInfo = AudioDataManager.getCurrentBookInfo(AudioDataManager.getInstance(), null, 1);
        AppUtils.startPlayback(globalPlayManagerInstance, bookId, nextChapterId, 0.0f, currentBookInfo != null ? currentBookInfo.coverUrl : null, false, audioPlayFragment3.playerCallback, false, 80, null);
      }
    }
    AudioPlayFragment.hideToast(this.fragment);
    AudioPlayFragment audioPlayFragment4 = this.fragment;
    String bookId = audioPlayFragment4.bookId;
    String chapterId = audioPlayFragment4.chapterId;
    Intrinsics.checkNotNullParameter("pre", "position");
    Params params = new Params();
    params.put("book_id", bookId);
    params.put("group_id", chapterId);
    params.put("clicked_content", "pre");
    ReportManager.reportEvent("click_player", params);
  }
}
