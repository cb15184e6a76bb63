/*
 * Handles retry on the new category detail screen's error layout. Each tap asks the activity to
 * load its categories again, and nothing else is reset here.
 */
package app.category.ui;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity;

public class NewCategoryDetailRetryListener implements CommonLayout.OnErrorClickListener {
    public final NewCategoryDetailActivity activity;

    public NewCategoryDetailRetryListener(NewCategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetryClick() {
        int position = NewCategoryDetailActivity.defaultPosition;
        activity.loadCategories();
    }
}
