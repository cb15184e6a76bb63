/*
 * Touch listener that hides the soft keyboard and removes focus from the search box whenever the
 * watched view is touched.
 */
package app.search.callbacks;

import android.view.MotionEvent;
import android.view.View;

import app.player.callback.AppUtils;

import com.fenrivel.novel.pages.search.SearchFragment;

import e.books.reading.apps.databinding.FragmentBooksearchBinding;

public final class SearchFragmentTouchListener implements View.OnTouchListener {
  public final FragmentBooksearchBinding binding;

  public final SearchFragment fragment;

  public SearchFragmentTouchListener(SearchFragment fragment, FragmentBooksearchBinding binding) {
    this.fragment = fragment;
    this.binding = binding;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    AppUtils.hideKeyboardForActivity(this.fragment.getActivity());
    this.binding.etSearch.clearFocus();
    // Returning false leaves the event unconsumed, so the touched view still gets its normal
    // scroll or click handling.
    return false;
  }
}
