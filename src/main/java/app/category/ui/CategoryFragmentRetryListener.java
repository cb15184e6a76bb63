/*
 * Handles retry on a category book list fragment's common error layout. Each tap forwards false
 * and 1 to the fragment's static loadDataWithDefaults$default and leaves the meaning of those
 * arguments to that helper.
 */
package app.category.ui;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.pages.library.category.CategoryBookListFragment;

public final class CategoryFragmentRetryListener implements CommonLayout.OnErrorClickListener {
    public final CategoryBookListFragment fragment;

    public CategoryFragmentRetryListener(CategoryBookListFragment categoryBookListFragment) {
        this.fragment = categoryBookListFragment;
    }

    @Override // com.fenrivel.baselib.widget.CommonLayout.OnErrorClickListener
    public final void onRetryClick() {
        CategoryBookListFragment.loadDataWithDefaults$default(this.fragment, false, 1);
    }
}
