/*
 * Runs when adding the playing book to the bookshelf succeeds. It confirms with a toast,
 * broadcasts a progress-change intent inside the app, and builds one Params set from the page
 * recorder's extras, the book id, the fixed position "player_page" and, when known, the genre.
 * That same set goes first to the IUg service's submit and then to ReportManager as the
 * "add_bookshelf" event.
 */
package app.audio.player.listener;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.image.ToastUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.audio.page.AudioPlayFragment;
import com.fenrivel.novel.feature.coldboot.IUg;

import analytics.event.Params;
import app.audio.event.EventManager;
import app.audio.manager.AudioDataManager;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.widget.scheme.ServiceLocator;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class AddBookshelfSuccessAction implements Action {

  public final AudioPlayFragment fragment;

  public AddBookshelfSuccessAction(AudioPlayFragment audioPlayFragment) {
    this.fragment = audioPlayFragment;
  }

  @Override
  public final void run() {
    ToastUtils.showResToast(R.string.common_book_add_library_success);
    // Only receivers registered through LocalBroadcastManager for "action_progress_change" get
    // this intent.
    LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(new Intent("action_progress_change"));
    String str = this.fragment.bookId;
    EventManager eventManager = EventManager.INSTANCE;
    PageRecorder pageRecorder = EventManager.getTracker().getPageRecorder();
    AudioDataManager.Companion audioDataManager = AudioDataManager.Companion;
    Number genre = AudioDataManager.getInstance().getGenre();
    // Throws if the fragment's bookId is null; the toast and broadcast above have already happened
    // by then, but nothing is submitted or reported.
    Intrinsics.checkNotNullParameter(str, "bookId");
    Params params = new Params();
    // Page extras are copied first, so the book_id, position and genre keys put afterwards replace
    // any same-named keys from the recorder.
    if (pageRecorder != null) {
      params.putAll(pageRecorder.extraInfo);
    }
    params.put("book_id", str);
    params.put("position", "player_page");
    if (genre != null) {
      genre.intValue();
      params.put("genre", genre);
    }
    IUg ug = ServiceLocator.get(IUg.class);
    ug.getUgInfo().submit(str, params);
    ReportManager.reportEvent("add_bookshelf", params);
  }
}
