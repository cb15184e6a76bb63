/*
 * Function0 that marks the post holder as collapsed, hides its bottom area and lets the content
 * group size itself to its content.
 */
package app.social.post.listener;

import android.view.ViewGroup;

import com.fenrivel.novel.feature.social.post.holder.PostHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostHolderAutoHeight extends Lambda<Unit> implements Function0<Unit> {
    public final PostHolder postHolder;

    public PostHolderAutoHeight(PostHolder postHolder) {
        super(0);

        this.postHolder = postHolder;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public Unit invoke() {
        postHolder.collapsed = true;
        postHolder.setBottomVisible(false);
        ViewGroup.LayoutParams layoutParams = postHolder.contentGroup.getLayoutParams();
        layoutParams.height = -2;
        // The -2 height is ViewGroup.LayoutParams.WRAP_CONTENT, and setLayoutParams applies it and
        // requests a new layout; changing the height alone would not relayout.
        postHolder.contentGroup.setLayoutParams(layoutParams);
        return Unit.INSTANCE;
    }
}
