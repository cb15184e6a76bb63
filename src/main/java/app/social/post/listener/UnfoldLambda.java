/*
 * Function0 that unfolds a post's text when invoked. It clears isFolded, hides the keyboard, hides
 * the more view and sets the text's max lines to Integer.MAX_VALUE so all lines show. Each view
 * step is skipped when its view is null.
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

public final class UnfoldLambda extends Lambda<Unit> implements Function0<Unit> {
    public final PostItemModel commentViewData;
    public final PostHolder postHolder;

    public UnfoldLambda(PostItemModel commentViewData, PostHolder postHolder) {
        super(0);

        this.commentViewData = commentViewData;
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
            textView.setMaxLines(Integer.MAX_VALUE);
        }
        // Same steps as PostSubmitLambda; only this tracking label, unfold, differs.
        PostHolder.trackClick(postHolder, "unfold");
        return Unit.INSTANCE;
    }
}
