/*
 * Connects the retry tap on a common error layout to a category detail list fragment. Each tap
 * calls the fragment's loadMoreBooks, the same call the detail reload function makes.
 */
package app.category.ui;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.pages.library.category.CategoryDetailListFragment;

public final class CategoryDetailRetryListener implements CommonLayout.OnErrorClickListener {
    public final CategoryDetailListFragment fragment;

    public CategoryDetailRetryListener(CategoryDetailListFragment categoryDetailListFragment) {
        this.fragment = categoryDetailListFragment;
    }

    @Override // com.fenrivel.baselib.widget.CommonLayout.OnErrorClickListener
    public final void onRetryClick() {
        int i = CategoryDetailListFragment.INITIAL_VALUE;
        this.fragment.loadMoreBooks();
    }
}
