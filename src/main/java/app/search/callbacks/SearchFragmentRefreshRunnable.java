/*
 * Runnable wrapper that calls reloadFrontPage on the fragment, so a front-page reload can be
 * queued and run later.
 */
package app.search.callbacks;

import com.fenrivel.novel.pages.search.SearchFragment;

public final class SearchFragmentRefreshRunnable implements Runnable {
  public final SearchFragment fragment;

  public SearchFragmentRefreshRunnable(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    SearchFragment searchFragment = this.fragment;
    int defaultInt = SearchFragment.DEFAULT_INT;
    searchFragment.reloadFrontPage();
  }
}
