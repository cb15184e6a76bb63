/*
 * Builds an 88 dp-wide ConstraintLayout cell holding an inflated book layout and a hidden update
 * badge. The book layout is 80 dp wide and pinned to the parent's top and end, so in a
 * left-to-right layout it starts 8 dp from the left edge. The 52 by 24 dp badge is pinned to the
 * top and left, so it covers the book's top-left area from 8 to 52 dp. The badge starts GONE and
 * takes no space until its visibility changes; the root joins parent only when parent is non-null
 * and attachToParent is true.
 */
package app.talvetix.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.inflater.ViewFactory;
import app.layout.inflater.ViewInflater;

import ebooks.reader.mytopia.R;

@SuppressWarnings("unused")
public class ChapterUpdateItemFactory implements ViewFactory {

    @Override
    public View createView(Context context, ViewGroup parent, boolean attachToParent) throws Exception {
        Resources resources = context.getResources();

        ConstraintLayout viewRoot = new ConstraintLayout(context);
        // 88 dp wide and -2 (WRAP_CONTENT) high, so the cell's height follows its tallest child.
        ViewGroup.MarginLayoutParams viewRootLayoutParams = ViewHelper.b(parent, ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88, resources.getDisplayMetrics())), -2);

        {
            View itemBookHorizonCompact = ViewInflater.inflate(
                    context,
                    R.layout.item_book_horizon_compact,
                    viewRoot,
                    false,
                    R.layout.item_book_horizon_holder_layout);
            {
                // Width is 80 dp and height wraps. With the root at 88 dp and endToEnd set, 8 dp
                // stay free on the start side.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, resources.getDisplayMetrics())),
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                );
                if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams))
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams))
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                // Added only if inflating left the view without a parent, because addView on a
                // view that has a parent throws IllegalStateException.
                if (itemBookHorizonCompact.getParent() == null) {
                    viewRoot.addView(itemBookHorizonCompact, layoutParams);
                }
            }
        }

        {
            AppCompatImageView ivChapterUpdatedSign = new AppCompatImageView(context);
            {
                ivChapterUpdatedSign.setId(R.id.iv_chapter_updated_sign);
                ivChapterUpdatedSign.setImageResource(R.drawable.sources_bookupdate_m);
                // GONE hides the badge and removes it from layout, so it does not change the
                // cell's size.
                ivChapterUpdatedSign.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, resources.getDisplayMetrics())),
                        ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, resources.getDisplayMetrics()))
                );
                // leftToLeft is a physical side and does not flip in right-to-left layouts, unlike
                // the endToEnd used for the book above.
                if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams))
                    layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams))
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                ViewHelper.a(ivChapterUpdatedSign);
                if (ivChapterUpdatedSign.getParent() == null) {
                    viewRoot.addView(ivChapterUpdatedSign, layoutParams);
                }
            }
        }

        // The root is configured after both children are added, then takes the 88 dp params.
        ViewHelper.a(viewRoot);
        viewRoot.setLayoutParams(viewRootLayoutParams);
        if (parent != null && attachToParent) {
            parent.addView(viewRoot);
        }
        return viewRoot;
    }
}
