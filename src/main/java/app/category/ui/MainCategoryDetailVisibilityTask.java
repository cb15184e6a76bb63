/*
 * A Runnable that switches a main category detail fragment between its category list and its
 * content layout. Content is shown only when the distribution flavor config enables the category
 * filter and the fragment's filter state has a non-empty tab key; otherwise the category list is
 * shown. Each view is read through the fragment's binding at the moment it is used, so a null
 * binding or a null view just skips that one step.
 */
package app.category.ui;

import android.view.View;
import android.widget.LinearLayout;

import app.category.ui.model.CategoryFilterState;
import com.fenrivel.novel.config.IDistributionFlavorConfig;
import com.fenrivel.novel.pages.library.category.MainCategoryDetailFragment;

import e.books.reading.apps.databinding.FragmentMainCategoryDetailBinding;

import java.util.Objects;

public final class MainCategoryDetailVisibilityTask implements Runnable {
    public final MainCategoryDetailFragment fragment;
    public final int index;

    public MainCategoryDetailVisibilityTask(MainCategoryDetailFragment mainCategoryDetailFragment, int i) {
        this.fragment = mainCategoryDetailFragment;
        this.index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean showContent;
        MainCategoryDetailFragment mainCategoryDetailFragment = this.fragment;
        int i = MainCategoryDetailFragment.DUMMY_INDEX;
        Objects.requireNonNull(mainCategoryDetailFragment);
        // With the filter disabled, the tab key is not looked at.
        if (!IDistributionFlavorConfig.Companion.impl.isCategoryFilterEnable()) {
            showContent = false;
        } else {
            CategoryFilterState categoryFilterState = this.fragment.categoryData;
            String tabKey = categoryFilterState != null ? categoryFilterState.tabKey : null;
            // A null filter state, a null tab key and an empty key all pick the category list; for
            // example, a key of "" leaves content hidden.
            showContent = tabKey != null && tabKey.length() != 0;
        }
        LinearLayout linearLayout = null;
        if (showContent) {
            // The binding is read again before each view rather than held, so each view is skipped
            // on its own if the binding or that view is null.
            FragmentMainCategoryDetailBinding fragmentMainCategoryDetailBinding = this.fragment.binding;
            LinearLayout categoryList = fragmentMainCategoryDetailBinding != null ? fragmentMainCategoryDetailBinding.categoryList : null;
            if (categoryList != null) {
                // The list and the content layout are
                // always set to opposite states.
                categoryList.setVisibility(View.GONE);
            }
            FragmentMainCategoryDetailBinding fragmentMainCategoryDetailBinding2 = this.fragment.binding;
            if (fragmentMainCategoryDetailBinding2 != null) {
                linearLayout = fragmentMainCategoryDetailBinding2.contentLayout;
            }
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // This is the fallback branch: the list is shown and the content is hidden, the mirror of
        // the branch above.
        FragmentMainCategoryDetailBinding fragmentMainCategoryDetailBinding3 = this.fragment.binding;
        LinearLayout categoryList2 = fragmentMainCategoryDetailBinding3 != null ? fragmentMainCategoryDetailBinding3.categoryList : null;
        if (categoryList2 != null) {
            categoryList2.setVisibility(View.VISIBLE);
        }
        FragmentMainCategoryDetailBinding fragmentMainCategoryDetailBinding4 = this.fragment.binding;
        if (fragmentMainCategoryDetailBinding4 != null) {
            linearLayout = fragmentMainCategoryDetailBinding4.contentLayout;
        }
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
    }
}
