/*
 * Builds a view tree in code. The root is a ConstraintLayout holding an inflated title view and,
 * below it, a touch-consuming linear layout. That layout wraps a drag-to-end recycler view, which
 * in turn wraps the content recycler view. createView creates every view, gives each an id, nests
 * the children innermost first and can add the root to the given parent. The touch layout sits
 * under the title through a topToBottom constraint on the title's id, so the title must carry that
 * id.
 */
package app.talvetix.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.inflater.ViewFactory;
import app.layout.inflater.ViewInflater;

import com.fenrivel.novel.widget.ConsumeViewpageTouchLinearLayout;
import com.fenrivel.novel.widget.FixRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;

import ebooks.reader.mytopia.R;

public class ConstraintTalvetixHolderFactory implements ViewFactory {
    public ConstraintTalvetixHolderFactory() {
    }

    @Override
    public View createView(Context context, ViewGroup parent, boolean needAttachToParentInFlat) throws Exception {
        context.getResources();
        ConstraintLayout rootLayout = new ConstraintLayout(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
        // content. The same pair is used for every child below.
        ViewGroup.MarginLayoutParams rootLayoutParams = ViewHelper.b(parent, -1, -2);
        // The getParent test adds the title only if inflation left it without a parent. Calling
        // addView on a view that already has a parent throws IllegalStateException.
        View titleView = ViewInflater.inflate(context, R.layout.layout_talvetix_compact_common_title, rootLayout, false, R.layout.item_talvetix_post_community_holder_rv);
        titleView.setId(R.id.common_title);
        if(titleView.getParent() == null) {
            rootLayout.addView(titleView);
        }

        ConsumeViewpageTouchLinearLayout touchLayout = new ConsumeViewpageTouchLinearLayout(context);
        touchLayout.setId(R.id.consume_vp_touch_fl);
        ConstraintLayout.LayoutParams touchLayoutParams = new ConstraintLayout.LayoutParams(-1, -2);
        if(ConstraintLayout.LayoutParams.class.isInstance(touchLayoutParams)) {
            // topToBottom on the title's id places the touch layout directly below the title
            // inside the ConstraintLayout root.
            touchLayoutParams.topToBottom = R.id.common_title;
        }

        DragToEndRecyclerView dragRecyclerView = new DragToEndRecyclerView(context);
        dragRecyclerView.setId(R.id.drag_to_end_rv);
        ViewGroup.MarginLayoutParams dragRecyclerViewParams = ViewHelper.b(touchLayout, -1, -2);
        if(ConstraintLayout.LayoutParams.class.isInstance(dragRecyclerViewParams)) {
            ConstraintLayout.LayoutParams dragConstraintParams = (ConstraintLayout.LayoutParams)dragRecyclerViewParams;
            dragConstraintParams.topToBottom = R.id.common_title;
        }

        View contentRecyclerView = new FixRecyclerView(context);
        contentRecyclerView.setId(R.id.recycle_content);
        ViewGroup.MarginLayoutParams contentRecyclerViewParams = ViewHelper.b(dragRecyclerView, -1, -2);
        if(ConstraintLayout.LayoutParams.class.isInstance(contentRecyclerViewParams)) {
            ConstraintLayout.LayoutParams contentConstraintParams = (ConstraintLayout.LayoutParams)contentRecyclerViewParams;
            contentConstraintParams.topToBottom = R.id.common_title;
        }

        // Children are attached from the innermost out, each with the params built for it above.
        // The content view goes into the drag view, the drag view into the touch layout, and the
        // touch layout into the root.
        ViewHelper.a(contentRecyclerView);
        if(contentRecyclerView.getParent() == null) {
            dragRecyclerView.addView(contentRecyclerView, contentRecyclerViewParams);
        }

        ViewHelper.a(dragRecyclerView);
        if(dragRecyclerView.getParent() == null) {
            touchLayout.addView(dragRecyclerView, dragRecyclerViewParams);
        }

        ViewHelper.a(touchLayout);
        if(touchLayout.getParent() == null) {
            rootLayout.addView(touchLayout, touchLayoutParams);
        }

        ViewHelper.a(rootLayout);
        rootLayout.setLayoutParams(rootLayoutParams);
        // The root always gets its params and is always returned. It is added to parent only when
        // parent is non-null and the flag is true, so a caller passing false must attach it
        // itself.
        if(parent != null && needAttachToParentInFlat) {
            parent.addView(rootLayout);
        }

        return rootLayout;
    }
}
