/*
 * Click handler for the skip-ahead button. It moves playback forward 15000 seek-bar progress units
 * through the fragment's seekTo, hides the fragment's toast, and reports a "click_player" event
 * with clicked_content "fast_forward_15s".
 */
package app.audio.player.listener;

import android.view.View;
import android.widget.SeekBar;

import com.fenrivel.novel.feature.audio.databinding.FragmentAudioPlayerBinding;
import com.fenrivel.novel.feature.audio.page.AudioPlayFragment;

import analytics.event.Params;
import app.report2.ReportManager;

import kotlin.jvm.internal.Intrinsics;

public final class FastForwardClickListener implements View.OnClickListener {

  public final AudioPlayFragment fragment;

  public FastForwardClickListener(AudioPlayFragment audioPlayFragment) {
    this.fragment = audioPlayFragment;
  }

  @Override
  public final void onClick(View view) {
    AudioPlayFragment audioPlayFragment = this.fragment;
    FragmentAudioPlayerBinding binding = audioPlayFragment.binding;
    SeekBar seekBar;
    // Without a bound view or seek bar no seek happens, but the toast is still hidden and the
    // event still reported. The target is not capped at the bar's max: with max 100000, progress
    // 95000 gives 110000, which is passed to seekTo unchanged.
    if (!(binding == null || (seekBar = binding.seekBar) == null)) {
      AudioPlayFragment.seekTo(audioPlayFragment, seekBar.getProgress() + 15000);
    }
    AudioPlayFragment.hideToast(this.fragment);
    AudioPlayFragment audioPlayFragment2 = this.fragment;
    String bookId = audioPlayFragment2.bookId;
    String chapterId = audioPlayFragment2.chapterId;
    Intrinsics.checkNotNullParameter("fast_forward_15s", "position");
    Params params = new Params();
    params.put("book_id", bookId);
    params.put("group_id", chapterId);
    params.put("clicked_content", "fast_forward_15s");
    ReportManager.reportEvent("click_player", params);
  }
}
