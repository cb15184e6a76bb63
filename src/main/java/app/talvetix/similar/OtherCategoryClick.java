/*
 * Click listener that reports the click to the APM ClickAgent and then opens the holder's category
 * dialog with the "others" key. SimilarBookTouchListener makes the same dialog call.
 */
package app.talvetix.similar;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.talvetix.holder.unlimited.UnlimitedCategoryCollectHolder;

public final class OtherCategoryClick implements View.OnClickListener {
    public final UnlimitedCategoryCollectHolder holder;

    public OtherCategoryClick(UnlimitedCategoryCollectHolder unlimitedCategoryCollectHolder) {
        this.holder = unlimitedCategoryCollectHolder;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        UnlimitedCategoryCollectHolder unlimitedCategoryCollectHolder = this.holder;
        unlimitedCategoryCollectHolder.showCategoryDialog("others");
    }
}
