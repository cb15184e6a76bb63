/*
 * Builds a full-width FrameLayout section: an inflated title view and, in the same frame, a
 * touch-consuming container that holds a DragToEndRecyclerView, which itself holds a
 * FixRecyclerView. FrameLayout places children over each other, so the container's 36 dp top
 * margin is what moves it down from the top where the title also sits. Inner views are built and
 * added before their parents, each passing through ViewHelper.a and being added only if it has no
 * parent. The root joins parent only when parent is non-null and attachToParent is true.
 */
package app.talvetix.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.widget.FrameLayout;

import app.layout.inflater.ViewFactory;
import app.layout.inflater.ViewInflater;

import com.fenrivel.novel.widget.ConsumeViewpageTouchLinearLayout;
import com.fenrivel.novel.widget.FixRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;

import ebooks.reader.mytopia.R;

@SuppressWarnings("unused")
public class GenreCompactItemFactory implements ViewFactory {

    @Override
    public View createView(Context context, ViewGroup parent, boolean attachToParent) throws Exception {
        Resources resources = context.getResources();

        FrameLayout viewRoot = new FrameLayout(context);
        ViewGroup.MarginLayoutParams viewRootLayoutParams = ViewHelper.b(parent, -1, -2);

        {
            // The title is inflated unattached (false) so its id can be set to common_title before
            // it is added.
            View commonTitle = ViewInflater.inflate(
                    context,
                    R.layout.layout_talvetix_compact_common_title,
                    viewRoot,
                    false,
                    R.layout.item_talvetix_genre_compact_v390);
            {
                commonTitle.setId(R.id.common_title);
                if (commonTitle.getParent() == null) {
                    viewRoot.addView(commonTitle);
                }
            }
        }

        {
            ConsumeViewpageTouchLinearLayout itemTalvetixGenreCompactV390 = new ConsumeViewpageTouchLinearLayout(context);
            {
                // The container takes the id consume_vp_touch_fl, the same id the category and
                // horizontal-list factories give their containers.
                itemTalvetixGenreCompactV390.setId(R.id.consume_vp_touch_fl);
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // FrameLayout.LayoutParams extends MarginLayoutParams, so the check passes and the
                // margin applies; e.g. 36 × 2.75 = 99 px at density 2.75.
                if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams))
                    ((FrameLayout.LayoutParams) layoutParams).topMargin = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, resources.getDisplayMetrics()));

                {
                    DragToEndRecyclerView dragToEndRv = new DragToEndRecyclerView(context);
                    {
                        dragToEndRv.setId(R.id.drag_to_end_rv);

                        // Params are made against the container with -1 width and -2 height, but
                        // are used only after the inner list has been added.
                        ViewGroup.LayoutParams layoutParams1 = ViewHelper.b(itemTalvetixGenreCompactV390, -1, -2);

                        {
                            FixRecyclerView recycleContent = new FixRecyclerView(context);
                            {
                                recycleContent.setId(R.id.recycle_content);
                                // The inner list's params are made against dragToEndRv with -1
                                // width and -2 height, and it is added as a direct child through
                                // addView.
                                ViewGroup.LayoutParams layoutParams2 = ViewHelper.b(dragToEndRv, -1, -2);
                                ViewHelper.a(recycleContent);
                                if (recycleContent.getParent() == null) {
                                    dragToEndRv.addView(recycleContent, layoutParams2);
                                }
                            }
                        }
                        // dragToEndRv is configured only after its inner list is inside it.
                        ViewHelper.a(dragToEndRv);
                        if (dragToEndRv.getParent() == null) {
                            itemTalvetixGenreCompactV390.addView(dragToEndRv, layoutParams1);
                        }
                    }
                }
                // The container is configured and added to the root last, after the views inside
                // it are complete.
                ViewHelper.a(itemTalvetixGenreCompactV390);
                if (itemTalvetixGenreCompactV390.getParent() == null) {
                    viewRoot.addView(itemTalvetixGenreCompactV390, layoutParams);
                }
            }
        }

        // With a null parent or attachToParent false, the returned view stays detached.
        ViewHelper.a(viewRoot);
        viewRoot.setLayoutParams(viewRootLayoutParams);
        if (parent != null && attachToParent) {
            parent.addView(viewRoot);
        }
        return viewRoot;
    }
}
