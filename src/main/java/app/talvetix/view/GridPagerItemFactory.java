/*
 * Builds a full-width vertical section: an inflated title view, then a touch-consuming container
 * holding a HorizontalSlideViewPager with a 292 dp minimum height. Both the container and the
 * pager turn clipToPadding off. The pager gets two settings through
 * SlideViewPagerStyleApplier.apply, a 56 dp minimum container width and a layout reference, each
 * as an attribute name and value object together with the pager's params. Each view passes through
 * ViewHelper.a and is added only if it has no parent, and the root joins parent only when parent
 * is non-null and attachToParent is true.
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

import app.layout.inflater.ViewFactory;
import app.layout.inflater.ViewInflater;
import app.layout.inflater.attr.value.ColorResRef;
import app.layout.inflater.attr.value.DimenResRef;
import app.style.view.SlideViewPagerStyleApplier;

import com.fenrivel.novel.pages.talvetix.widget.HorizontalSlideViewPager;
import com.fenrivel.novel.widget.ConsumeViewpageTouchLinearLayout;

import ebooks.reader.mytopia.R;

@SuppressWarnings("unused")
public class GridPagerItemFactory implements ViewFactory {

    @Override
    public View createView(Context context, ViewGroup parent, boolean attachToParent) throws Exception {
        Resources resources = context.getResources();

        LinearLayout viewRoot = new LinearLayout(context);
        viewRoot.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.MarginLayoutParams viewRootLayoutParams = ViewHelper.b(parent, -1, -2);

        {
            // The title is inflated unattached (false) under viewRoot, so its id can be set to
            // common_title before adding.
            View commonTitle = ViewInflater.inflate(
                    context,
                    R.layout.layout_talvetix_compact_common_title,
                    viewRoot,
                    false,
                    R.layout.item_talvetix_grid_3x4_compact_pager_v390);
            {
                commonTitle.setId(R.id.common_title);
                if (commonTitle.getParent() == null) {
                    viewRoot.addView(commonTitle);
                }
            }
        }

        {
            ConsumeViewpageTouchLinearLayout consumeVpTouchLl = new ConsumeViewpageTouchLinearLayout(context);
            {
                consumeVpTouchLl.setId(R.id.consume_vp_touch_ll);
                // With clipToPadding off, children are drawn into the container's padding area
                // instead of being clipped at it.
                consumeVpTouchLl.setClipToPadding(false);
                // MATCH_PARENT width and WRAP_CONTENT height, used when the container is added to
                // the root at the end of this block.
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                {
                    HorizontalSlideViewPager horizontalSlideVp = new HorizontalSlideViewPager(context);
                    {
                        horizontalSlideVp.setId(R.id.horizontal_slide_vp);
                        horizontalSlideVp.setClipToPadding(false);

                        // Minimum height is 292 dp, e.g. 584 px at density 2.0. The TextView
                        // branch runs only if the pager is a TextView at run time; otherwise the
                        // View minimum height is set.
                        if (TextView.class.isInstance(horizontalSlideVp)) {
                            ((TextView) (Object) horizontalSlideVp).setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 292, resources.getDisplayMetrics()));
                        } else {
                            horizontalSlideVp.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 292, resources.getDisplayMetrics()));
                        }

                        // Params are made against consumeVpTouchLl with -1 width and -2 height;
                        // both style calls get this object, and addView then uses it.
                        ViewGroup.MarginLayoutParams layoutParams1 = ViewHelper.b(consumeVpTouchLl, -1, -2);
                        SlideViewPagerStyleApplier styleApplier = new SlideViewPagerStyleApplier();
                        // The 56 is passed as a DimenResRef with unit dp and is not converted to
                        // pixels here.
                        styleApplier.apply(
                                "app:slide_container_min_width",
                                new DimenResRef("56", "dp"),
                                horizontalSlideVp,
                                layoutParams1);
                        // A layout resource id is passed as a numeric string with type layout,
                        // wrapped in a ColorResRef.
                        styleApplier.apply(
                                "app:slide_container_layout_id",
                                new ColorResRef("2131493108", "layout"),
                                horizontalSlideVp,
                                layoutParams1);
                        ViewHelper.a(horizontalSlideVp);
                        if (horizontalSlideVp.getParent() == null) {
                            consumeVpTouchLl.addView(horizontalSlideVp, layoutParams1);
                        }
                    }
                }
                // The container is configured only after the pager is inside it.
                ViewHelper.a(consumeVpTouchLl);
                if (consumeVpTouchLl.getParent() == null) {
                    viewRoot.addView(consumeVpTouchLl, layoutParams);
                }
            }
        }

        // The root is configured last and then takes the params from the start of the method.
        ViewHelper.a(viewRoot);
        viewRoot.setLayoutParams(viewRootLayoutParams);
        if (parent != null && attachToParent) {
            parent.addView(viewRoot);
        }
        return viewRoot;
    }
}
