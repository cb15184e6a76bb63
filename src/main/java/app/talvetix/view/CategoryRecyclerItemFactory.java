/*
 * Builds a full-width vertical section: an inflated title view on top, then a touch-consuming
 * container holding a horizontal category scroller with a recycler below it. Each child is
 * created, given an id, configured, passed to ViewHelper.a and added only if it has no parent yet.
 * The scroller gets its selected and unselected background and text colors through four
 * CategoryViewStyleApplier.apply calls, each with an attribute name and a color resource
 * reference. The root's params come from ViewHelper.b with -1 (MATCH_PARENT) width and -2
 * (WRAP_CONTENT) height, and the root joins parent only when parent is non-null and attachToParent
 * is true.
 */
package app.talvetix.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.inflater.ViewFactory;
import app.layout.inflater.ViewInflater;
import app.layout.inflater.attr.value.ColorResRef;
import app.style.view.CategoryViewStyleApplier;

import com.fenrivel.novel.widget.ConsumeViewpageTouchLinearLayout;
import com.fenrivel.novel.widget.category.view.CategoryHorizontalScrollView;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;

import ebooks.reader.mytopia.R;

@SuppressWarnings("unused")
public class CategoryRecyclerItemFactory implements ViewFactory {

    @Override
    public View createView(Context context, ViewGroup parent, boolean attachToParent) throws Exception {
        Resources resources = context.getResources();

        LinearLayout viewRoot = new LinearLayout(context);
        viewRoot.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.MarginLayoutParams viewRootLayoutParams = ViewHelper.b(parent, -1, -2);

        {
            // The title is inflated unattached (false) under viewRoot, so its id can be set before
            // it is added. setId replaces any id the layout gave it with common_title.
            View commonTitle = ViewInflater.inflate(
                    context,
                    R.layout.layout_talvetix_compact_common_title,
                    viewRoot,
                    false,
                    R.layout.item_talvetix_category_horizonlist_v390);
            {
                commonTitle.setId(R.id.common_title);
                if (commonTitle.getParent() == null) {
                    // Added without explicit params, so the LinearLayout uses the params the
                    // inflated view already carries, or its own defaults if it has none.
                    viewRoot.addView(commonTitle);
                }
            }
        }

        {
            ConsumeViewpageTouchLinearLayout consumeVpTouchFl = new ConsumeViewpageTouchLinearLayout(context);
            {
                consumeVpTouchFl.setId(R.id.consume_vp_touch_fl);
                consumeVpTouchFl.setOrientation(LinearLayout.VERTICAL);
                // MATCH_PARENT width and WRAP_CONTENT height; these params are used only when the
                // finished container is added to the root at the end of this block.
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                {
                    CategoryHorizontalScrollView categoriesHorizontalScrollView = new CategoryHorizontalScrollView(context);
                    {
                        categoriesHorizontalScrollView.setId(R.id.novel_horizontal_scrollview);

                        // Minimum height is 24 dp, e.g. 72 px at density 3.0. The TextView branch
                        // runs only if the scroller is a TextView at run time; otherwise the View
                        // minimum height is set.
                        if (TextView.class.isInstance(categoriesHorizontalScrollView)) {
                            ((TextView) (Object) categoriesHorizontalScrollView).setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, resources.getDisplayMetrics()));
                        } else {
                            categoriesHorizontalScrollView.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, resources.getDisplayMetrics()));
                        }

                        // Params are made against consumeVpTouchFl with -1 width and -2 height.
                        // The same object goes to all four style calls and then to addView.
                        ViewGroup.MarginLayoutParams layoutParams1 = ViewHelper.b(consumeVpTouchFl, -1, -2);

                        CategoryViewStyleApplier styleApplier = new CategoryViewStyleApplier();
                        // Each call passes an attribute name, a color resource given as a numeric
                        // id string with type color, the scroller and its params, so the applier
                        // can reach both the view and its layout.
                        styleApplier.apply(
                                "app:category_selected_bg",
                                new ColorResRef("2131034613", "color"),
                                categoriesHorizontalScrollView,
                                layoutParams1);

                        styleApplier.apply(
                                "app:category_unselected_bg",
                                new ColorResRef("2131034610", "color"),
                                categoriesHorizontalScrollView,
                                layoutParams1);

                        styleApplier.apply(
                                "app:category_selected_tv_color",
                                new ColorResRef("2131035021", "color"),
                                categoriesHorizontalScrollView,
                                layoutParams1);

                        styleApplier.apply(
                                "app:category_unselected_tv_color",
                                new ColorResRef("2131035013", "color"),
                                categoriesHorizontalScrollView,
                                layoutParams1);

                        ViewHelper.a(categoriesHorizontalScrollView);
                        if (categoriesHorizontalScrollView.getParent() == null) {
                            consumeVpTouchFl.addView(categoriesHorizontalScrollView, layoutParams1);
                        }
                    }
                }

                {
                    DragToEndRecyclerView rvContainer = new DragToEndRecyclerView(context);
                    {
                        rvContainer.setId(R.id.rv_container);

                        // Minimum height is 176 dp, e.g. 528 px at density 3.0; the same run-time
                        // TextView test as the scroller decides which setter is used.
                        if (TextView.class.isInstance(rvContainer)) {
                            ((TextView) (Object) rvContainer).setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 176, resources.getDisplayMetrics()));
                        } else {
                            rvContainer.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 176, resources.getDisplayMetrics()));
                        }

                        ViewGroup.LayoutParams layoutParams1 = ViewHelper.b(consumeVpTouchFl, -1, -2);
                        // topToBottom is set only if the params are ConstraintLayout params. The
                        // 16 dp top margin applies to any MarginLayoutParams and spaces the
                        // recycler below the scroller in the vertical container.
                        if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams1))
                            ((ConstraintLayout.LayoutParams) layoutParams1).topToBottom = R.id.novel_horizontal_scrollview;
                        if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams1))
                            ((ViewGroup.MarginLayoutParams) layoutParams1).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics());
                        ViewHelper.a(rvContainer);
                        if (rvContainer.getParent() == null) {
                            consumeVpTouchFl.addView(rvContainer, layoutParams1);
                        }
                    }
                }
                // The container is configured only after both of its children are inside it.
                ViewHelper.a(consumeVpTouchFl);
                if (consumeVpTouchFl.getParent() == null) {
                    viewRoot.addView(consumeVpTouchFl, layoutParams);
                }
            }
        }

        // The root is configured last, once the whole tree below it exists.
        ViewHelper.a(viewRoot);
        viewRoot.setLayoutParams(viewRootLayoutParams);
        if (parent != null && attachToParent) {
            parent.addView(viewRoot);
        }
        return viewRoot;
    }
}
