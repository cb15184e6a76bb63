/*
 * Reloads a category book list fragment through a no-argument Kotlin function. Each invoke calls
 * loadData with true and returns Unit, unlike the retry listener, which goes through
 * loadDataWithDefaults$default with false.
 */
package app.category.ui;

import com.fenrivel.novel.pages.library.category.CategoryBookListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoryFragmentReloadAction extends Lambda implements Function0 {
    public final CategoryBookListFragment fragment;

    public CategoryFragmentReloadAction(CategoryBookListFragment categoryBookListFragment) {
        super(0);
        this.fragment = categoryBookListFragment;
    }

    @Override
    public Object invoke() {
        int i = CategoryBookListFragment.DEFAULT_SCROLL_THRESHOLD;
        this.fragment.loadData(true);
        return Unit.INSTANCE;
    }
}
