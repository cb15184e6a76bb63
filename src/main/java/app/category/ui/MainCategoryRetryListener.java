/*
 * Handles retry on a main category fragment's common error layout. Each tap forwards false and 1
 * to the fragment's static loadDataWithDefaults$default, in the same way as the category book list
 * retry.
 */
package app.category.ui;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.pages.library.category.MainCategoryFragment;

public final class MainCategoryRetryListener implements CommonLayout.OnErrorClickListener {
    public final MainCategoryFragment fragment;

    public MainCategoryRetryListener(MainCategoryFragment mainCategoryFragment) {
        this.fragment = mainCategoryFragment;
    }

    @Override // com.fenrivel.baselib.widget.CommonLayout.OnErrorClickListener
    public final void onRetryClick() {
        MainCategoryFragment.loadDataWithDefaults$default(this.fragment, false, 1);
    }
}
