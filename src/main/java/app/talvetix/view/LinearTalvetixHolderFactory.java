/*
 * Builds a view tree in code under a vertical LinearLayout root. An inflated title view comes
 * first, then a touch-consuming linear layout wrapping a drag-to-end recycler view, which wraps
 * the content recycler view. createView creates each view, assigns its id and nests the children
 * innermost first. It attaches the root to parent only on request. Placement comes purely from the
 * order of addView calls on the root, so the title must be added before the touch layout.
 */
package app.talvetix.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.widget.LinearLayout;

import app.layout.inflater.ViewFactory;
import app.layout.inflater.ViewInflater;

import com.fenrivel.novel.widget.ConsumeViewpageTouchLinearLayout;
import com.fenrivel.novel.widget.FixRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;

import ebooks.reader.mytopia.R;

/**
 * Builds the same tree as ConstraintTalvetixHolderFactory, with vertical stacking in place of the
 * topToBottom constraints.
 */
public class LinearTalvetixHolderFactory implements ViewFactory {
    public LinearTalvetixHolderFactory() {
    }

    @Override
    public View createView(Context context, ViewGroup parent, boolean needAttachToParentInFlat) throws Exception {
        context.getResources();
        LinearLayout rootLayout = new LinearLayout(context);
        // 1 is LinearLayout.VERTICAL, so children stack top to bottom in the order they are added:
        // the title first, then the touch layout.
        rootLayout.setOrientation(1);
        ViewGroup.MarginLayoutParams rootLayoutParams = ViewHelper.b(parent, -1, -2);
        // The last argument names the rank holder layout rather than the one the constraint-based
        // factory passes. The getParent test adds the title only if inflation left it without a
        // parent.
        View titleView = ViewInflater.inflate(context, R.layout.layout_talvetix_compact_common_title, rootLayout, false, R.layout.item_talvetix_rank_holder);
        titleView.setId(R.id.common_title);
        if(titleView.getParent() == null) {
            rootLayout.addView(titleView);
        }

        ConsumeViewpageTouchLinearLayout touchLayout = new ConsumeViewpageTouchLinearLayout(context);
        touchLayout.setId(R.id.consume_vp_touch_fl);
        // MATCH_PARENT width and WRAP_CONTENT height. No constraint is needed here because order
        // of addition decides the position.
        LinearLayout.LayoutParams touchLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        DragToEndRecyclerView dragRecyclerView = new DragToEndRecyclerView(context);
        dragRecyclerView.setId(R.id.drag_to_end_rv);
        ViewGroup.MarginLayoutParams dragRecyclerViewParams = ViewHelper.b(touchLayout, -1, -2);
        View contentRecyclerView = new FixRecyclerView(context);
        contentRecyclerView.setId(R.id.recycle_content);
        ViewGroup.MarginLayoutParams contentRecyclerViewParams = ViewHelper.b(dragRecyclerView, -1, -2);
        // Nesting runs innermost first. Each getParent test skips an addView that would throw
        // IllegalStateException for a view that already has a parent.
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
        // The root params are set in either case. Attaching happens only with a non-null parent
        // and a true flag, and the root is returned in both cases.
        if(parent != null && needAttachToParentInFlat) {
            parent.addView(rootLayout);
        }

        return rootLayout;
    }
}
