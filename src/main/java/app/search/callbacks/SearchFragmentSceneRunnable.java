/*
 * Runnable that tells every registered SearchPageStateListener about a page change. It passes the
 * fragment's currentPage as the old state and the constructor's pageState as the new one.
 */
package app.search.callbacks;

import com.fenrivel.novel.pages.search.SearchFragment;

import java.util.Iterator;

public final class SearchFragmentSceneRunnable implements Runnable {
  public final SearchFragment fragment;

  public final SearchPageState pageState;

  public SearchFragmentSceneRunnable(SearchFragment fragment, SearchPageState pageState) {
    this.fragment = fragment;
    this.pageState = pageState;
  }

  @Override
  public final void run() {
    Iterator iterator = this.fragment.listeners.iterator();

    while (iterator.hasNext()) {
      SearchPageStateListener listener = (SearchPageStateListener) iterator.next();
      // currentPage is read when run executes, not at construction, so if it already equals
      // pageState by then, listeners receive identical old and new states.
      listener.onPageChanged(this.fragment.currentPage, this.pageState);
    }

  }
}
