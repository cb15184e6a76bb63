/*
 * Back button handler for the new category detail screen. After passing the click to the
 * instrumentation agent, it finishes the activity, which closes the screen.
 */
package app.category.ui;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity;

public class NewCategoryDetailBackListener implements View.OnClickListener {
    public final NewCategoryDetailActivity activity;

    public NewCategoryDetailBackListener(NewCategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        activity.finish();
    }
}
