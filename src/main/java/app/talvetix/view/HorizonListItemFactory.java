/*
 * Builds a full-width vertical section: an inflated title view, then a touch-consuming container
 * holding a DragToEndRecyclerView, which itself holds a FixRecyclerView. No size here is converted
 * from dp, so no value depends on display density. Inner views are configured and added before
 * their parents, each passing through ViewHelper.a and being added only if it has no parent. The
 * root's params come from ViewHelper.b with -1 (MATCH_PARENT) width and -2 (WRAP_CONTENT) height,
 * and the root joins parent only when parent is non-null and attachToParent is true.
 */
package app.talvetix.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.inflater.ViewFactory;
import app.layout.inflater.ViewInflater;

import com.fenrivel.novel.widget.ConsumeViewpageTouchLinearLayout;
import com.fenrivel.novel.widget.FixRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;

import ebooks.reader.mytopia.R;

@SuppressWarnings("unused")
public class HorizonListItemFactory implements ViewFactory {

    @Override
    public View createView(Context context, ViewGroup parent, boolean attachToParent) throws Exception {
        context.getResources();

        LinearLayout viewRoot = new LinearLayout(context);
        viewRoot.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.MarginLayoutParams viewRootLayoutParams = ViewHelper.b(parent, -1, -2);

        {
            // Inflated unattached (false) so the id can be set to common_title before it is added.
            View commonTitle = ViewInflater.inflate(
                    context,
                    R.layout.layout_talvetix_compact_common_title,
                    viewRoot,
                    false,
                    R.layout.item_talvetix_horizonlist_compact_v390);
            {
                commonTitle.setId(R.id.common_title);
                if (commonTitle.getParent() == null) {
                    // Added without explicit params, so the LinearLayout uses the inflated view's
                    // own params or its defaults.
                    viewRoot.addView(commonTitle);
                }
            }
        }

        {
            ConsumeViewpageTouchLinearLayout consumeVpTouchFl = new ConsumeViewpageTouchLinearLayout(context);
            {
                consumeVpTouchFl.setId(R.id.consume_vp_touch_fl);
                // MATCH_PARENT width and WRAP_CONTENT height, used only when the finished
                // container is added to the root.
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                {
                    DragToEndRecyclerView dragToEndRv = new DragToEndRecyclerView(context);
                    {
                        dragToEndRv.setId(R.id.drag_to_end_rv);

                        // Params come from ViewHelper.b against the container with -1 width and -2
                        // height. The constraint below common_title is set only if they are
                        // ConstraintLayout params.
                        ViewGroup.LayoutParams layoutParams1 = ViewHelper.b(consumeVpTouchFl, -1, -2);
                        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams1))
                            ((ConstraintLayout.LayoutParams) layoutParams1).topToBottom = R.id.common_title;
                        {
                            FixRecyclerView recycleContent = new FixRecyclerView(context);
                            {
                                recycleContent.setId(R.id.recycle_content);
                                // Same pattern for the inner list: params are made against
                                // dragToEndRv, and the topToBottom constraint applies only to
                                // ConstraintLayout params.
                                ViewGroup.LayoutParams layoutParams2 = ViewHelper.b(dragToEndRv, -1, -2);
                                if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams2)) ((ConstraintLayout.LayoutParams) layoutParams2).topToBottom = R.id.common_title;
                                ViewHelper.a(recycleContent);
                                if (recycleContent.getParent() == null) {
                                    dragToEndRv.addView(recycleContent, layoutParams2);
                                }
                            }
                        }
                        // dragToEndRv is configured and added only after its inner list is in
                        // place.
                        ViewHelper.a(dragToEndRv);
                        if (dragToEndRv.getParent() == null) {
                            consumeVpTouchFl.addView(dragToEndRv, layoutParams1);
                        }
                    }
                }
                // The container goes into the root last, so the whole subtree is complete before
                // it is attached.
                ViewHelper.a(consumeVpTouchFl);
                if (consumeVpTouchFl.getParent() == null) {
                    viewRoot.addView(consumeVpTouchFl, layoutParams);
                }
            }
        }

        // The root is configured after all its children are in place; with a null parent or
        // attachToParent false, the returned view stays detached.
        ViewHelper.a(viewRoot);
        viewRoot.setLayoutParams(viewRootLayoutParams);
        if (parent != null && attachToParent) {
            parent.addView(viewRoot);
        }
        return viewRoot;
    }
}
