/*
 * Completion action for a successful add-to-bookshelf: it logs the book id, then sends a local
 * "action_progress_change" broadcast so that in-app receivers can refresh.
 */
package comic.download.action;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.image.LogUtils2;

import com.fenrivel.baselib.base.BaseApplication;

/**
 * 书籍加入书架成功后记录日志，并广播进度变化
 */
public final class AddBookShelfSuccessAction implements io.reactivex.functions.Action {
  public final String bookId;

  @Override
  public final void run() {
    LogUtils2.infoLogAlt("ComicDownloadFragment", "[addBookShelf]add bookshelf success,bookId = " + this.bookId);
    // The intent carries no extras, so receivers learn only that progress changed, not which book
    // changed.
    Intent intent = new Intent("action_progress_change");
    LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
  }

  public AddBookShelfSuccessAction(String str) {
    this.bookId = str;
  }
}
