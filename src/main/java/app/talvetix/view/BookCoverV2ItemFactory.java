/*
 * Wraps a layout inflated from item_book_horizon_compact in a ConstraintLayout whose params come
 * from ViewHelper.b with -2 (WRAP_CONTENT) for both sizes. The inflated child is 80 dp wide, wraps
 * its height and is pinned to the parent's top and end. It is added only if it still has no parent
 * after inflating, and the root joins parent only when parent is non-null and attachToParent is
 * true.
 */
package app.talvetix.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.inflater.ViewFactory;
import app.layout.inflater.ViewInflater;

import ebooks.reader.mytopia.R;

@SuppressWarnings("unused")
public class BookCoverV2ItemFactory implements ViewFactory {

    @Override
    public View createView(Context context, ViewGroup parent, boolean attachToParent) throws Exception {
        Resources resources = context.getResources();

        ConstraintLayout viewRoot = new ConstraintLayout(context);
        ViewGroup.MarginLayoutParams viewRootLayoutParams = ViewHelper.b(parent, -2, -2);

        {
            // The false argument leaves the inflated view unattached, so it can be added below
            // with its own constraint params.
            View bookCover = ViewInflater.inflate(context, R.layout.item_book_horizon_compact, viewRoot, false, R.layout.item_book_horizon_holder_layout_v2);
            {
                // The width is 80 dp in pixels, e.g. 240 px at density 3.0.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, resources.getDisplayMetrics())), ConstraintLayout.LayoutParams.WRAP_CONTENT);
                if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams))
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                if (ConstraintLayout.LayoutParams.class.isInstance(layoutParams))
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                if (bookCover.getParent() == null) {
                    viewRoot.addView(bookCover, layoutParams);
                }
            }
        }

        ViewHelper.a(viewRoot);
        viewRoot.setLayoutParams(viewRootLayoutParams);
        if (parent != null && attachToParent) {
            parent.addView(viewRoot);
        }
        return viewRoot;
    }
}
