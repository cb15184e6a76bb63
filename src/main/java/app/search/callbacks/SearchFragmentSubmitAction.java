/*
 * Runs the submit work for whichever search page is showing, chosen by the ordinal of currentPage.
 * The default page queues a front-page fetch as an idle task. The matching page loads suggestions
 * for the box text. The result page reruns the search with the fragment's stored entry, source and
 * load-more values. The history page matches no branch and does nothing.
 */
package app.search.callbacks;

import android.text.Editable;
import android.widget.EditText;

import app.player.callback.AppUtils;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;

import com.fenrivel.novel.pages.search.SearchFragment;
import com.fenrivel.novel.pages.search.SearchViewModel;

import e.books.reading.apps.databinding.FragmentBooksearchBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchFragmentSubmitAction extends Lambda<Unit> implements Function0<Unit> {
  public final SearchFragment fragment;
  public SearchFragmentSubmitAction(SearchFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Unit invoke() {
    // Ordinals follow SearchPageState declaration order: 0 PAGE_DEFAULT, 1 PAGE_MATCHING, 2
    // PAGE_RESULT, 3 PAGE_HISTORY.
    int ordinal = this.fragment.currentPage.ordinal();
    if (ordinal != 0) {
      String text = null;
      if (ordinal != 1) {
        if (ordinal == 2) {
          FragmentBooksearchBinding binding = this.fragment.binding;
          // The binding, etSearch and editable text may each be null, and any null leaves text
          // null and skips the search; an empty box still searches with "".
          if (binding != null) {
            EditText editText = binding.etSearch;
            if (editText != null) {
              Editable editable = editText.getEditableText();
              if (editable != null) {
                text = editable.toString();
              }
            }
          }

          if (text != null) {
            // The source, id and load-more flag come from the fragment's current fields rather
            // than the fixed tags the correction callbacks use.
            SearchFragment.startSearch$default(this.fragment, text, this.fragment.enterFrom, this.fragment.searchSourceId, 0, false, (String) null, this.fragment.isLoadMore, 56);
          }
        }
      } else {
        FragmentBooksearchBinding binding = this.fragment.binding;
        if (binding != null) {
          EditText editText = binding.etSearch;
          if (editText != null) {
            Editable editable = editText.getEditableText();
            if (editable != null) {
              text = editable.toString();
            }
          }
        }

        // This follows the same null chain as the result branch, so only non-null text reaches
        // loadSuggestions.
        if (text != null) {
          this.fragment.loadSuggestions(text);
        }
      }
    } else {
      SearchViewModel viewModel = this.fragment.searchViewModel;
      // Without a view model no fetch is queued; otherwise a SearchFrontPageFetcher is posted
      // under the name "get_search_front_page" through the shared TaskCenterProxy instance.
      if (viewModel != null) {
        TaskExecutor executor = TaskCenterProxy.Holder.INSTANCE.executor;
        TaskCenterProxy defaultProxy = TaskCenterProxy.Holder.INSTANCE;
        AppUtils.postIdleTask(defaultProxy, "get_search_front_page", new SearchFrontPageFetcher(viewModel));
      }
    }

    return Unit.INSTANCE;
  }
}
