/*
 * Callback that reads the current search box text and asks the fragment to load more results for
 * it. If the binding, the EditText or its text is null, it does nothing and still returns Unit.
 */
package app.search.callbacks;

import android.text.Editable;
import android.widget.EditText;

import com.fenrivel.novel.pages.search.SearchFragment;

import e.books.reading.apps.databinding.FragmentBooksearchBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchFragmentTextReader extends Lambda<Object> implements Function0<Object> {
  public final SearchFragment fragment;
  public SearchFragmentTextReader(SearchFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    int defaultInt = SearchFragment.DEFAULT_INT;
    FragmentBooksearchBinding binding = this.fragment.binding;
    if (binding != null) {
      EditText editText = binding.etSearch;
      if (editText != null) {
        Editable text = editText.getText();
        if (text != null) {
          // An empty box still calls loadMoreResults, with an empty string.
          SearchFragment.loadMoreResults(this.fragment, text.toString());
        }
      }
    }

    return Unit.INSTANCE;
  }
}
