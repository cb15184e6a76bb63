/*
 * Function0 that expands a folded post's text when invoked. It clears isFolded on the model, hides
 * the keyboard, hides the more view and lifts the text's line limit, then tracks a click labelled
 * post. Each view step is skipped when its view is null.
 */
package app.social.post.listener;

import android.view.View;
import android.widget.TextView;

import app.util2.AppUtils;
import post.model.PostItemModel;

import com.fenrivel.novel.feature.social.post.holder.PostHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostSubmitLambda extends Lambda<Unit> implements Function0<Unit> {
    public final PostItemModel commentViewData;
    public final PostHolder postHolder;

    public PostSubmitLambda(PostItemModel postItemModel, PostHolder postHolder) {
        super(0);

        this.commentViewData = postItemModel;
        this.postHolder = postHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.commentViewData.isFolded = false;
        AppUtils.hideKeyboard(postHolder.getContext2());
        View view = this.postHolder.contentMoreView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        TextView textView = this.postHolder.contentView;
        if (textView != null) {
            // Integer.MAX_VALUE removes any line cap, so the whole text shows; keeping isFolded
            // false lets a rebind keep this state.
            textView.setMaxLines(Integer.MAX_VALUE);
        }
        // Same steps as UnfoldLambda; only this tracking label, post, differs.
        PostHolder.trackClick(this.postHolder, "post");
        return Unit.INSTANCE;
    }
}
