/*
 * Click listener that starts a download of a fixed chapter list. It captures the fragment, the
 * book id and the chapters when it is built, and on every click it forwards them to
 * ComicDownloadFragment.startDownload.
 */
package comic.download.action;

import android.view.View;

import com.fenrivel.novel.feature.comic.download.fragment.ComicDownloadFragment;

import comic.download.model2.ComicChapterRequest;

import java.util.List;

public final class DownloadClickListener implements View.OnClickListener {
  public final ComicDownloadFragment fragment;

  public final String bookId;
  /**
   * The list reference is stored as given, so any changes made to that list before a click are
   * part of what gets downloaded.
   */
  public final List<ComicChapterRequest> chapters;

  @Override
  public final void onClick(View view) {
    ComicDownloadFragment.startDownload(fragment, bookId, chapters);
  }

  public DownloadClickListener(ComicDownloadFragment comicDownloadFragment, String str, List<ComicChapterRequest> list) {
    this.fragment = comicDownloadFragment;
    this.bookId = str;
    this.chapters = list;
  }
}
