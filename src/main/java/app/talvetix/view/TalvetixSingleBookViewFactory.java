/*
 * Assembles a vertical stack in a ConstraintLayout: an inflated trending item at the top, then a
 * hidden frame for similar books, then a hidden 1dp divider. Each view is chained to the one above
 * it by view id with a 16dp gap, so the ids must be set before layout and stay the same if a view
 * is replaced. The two hidden parts are left for callers to fill and show; until then
 * ConstraintLayout treats them as zero size. The container fills its parent in both directions and
 * is added to root only when root is non-null and attachToRoot is true.
 */
package app.talvetix.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewHelper;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.inflater.ViewFactory;
import app.layout.inflater.ViewInflater;

import ebooks.reader.mytopia.R;

public class TalvetixSingleBookViewFactory implements ViewFactory {

    @Override
    public View createView(Context context, ViewGroup root, boolean attachToRoot) throws Exception {
        Resources res = context.getResources();
        ConstraintLayout container = new ConstraintLayout(context);
        ViewGroup.MarginLayoutParams containerParams = ViewHelper.b(root, LayoutParams.MATCH_PARENT, LayoutParams
                .MATCH_PARENT);
        // Inflated with container as parent and attach set to false; the code then adds the result
        // itself below, using trendingParams.
        View trendingView = ViewInflater.inflate(context, R.layout.item_talvetix_singlebook_compact, container, false,
                R.layout.item_trending_expand_fix_layout);
        // The id is set here because the similar-books frame anchors to trending_root; renaming it
        // would break that chain.
        trendingView.setId(R.id.trending_root);
        ConstraintLayout.LayoutParams trendingParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        if (ConstraintLayout.LayoutParams.class.isInstance(trendingParams)) {
            // 0 is PARENT_ID, so the trending item is pinned to the parent's left and top, with
            // the shared horizontal margin dimension at its start.
            trendingParams.leftToLeft = 0;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(trendingParams)) {
            trendingParams.topToTop = 0;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(trendingParams)) {
            ((ViewGroup.MarginLayoutParams) trendingParams).setMarginStart((int) res.getDimension(R.dimen
                    .mall_item_container_margin_hor));
        }
        if (trendingView.getParent() == null) {
            container.addView(trendingView, trendingParams);
        }
        FrameLayout similarBookContainer = new FrameLayout(context);
        similarBookContainer.setId(R.id.similar_book_container);
        similarBookContainer.setBackgroundColor(res.getColor(R.color.layout_L3_4));
        // Hidden until a caller fills it; while GONE it takes no space in the container.
        similarBookContainer.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams similarBookParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        if (ViewGroup.MarginLayoutParams.class.isInstance(similarBookParams)) {
            ((ViewGroup.MarginLayoutParams) similarBookParams).setMarginEnd((int) res.getDimension(R.dimen
                    .mall_item_container_margin_hor));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(similarBookParams)) {
            ((ViewGroup.MarginLayoutParams) similarBookParams).setMarginStart((int) res.getDimension(R.dimen
                    .mall_item_container_margin_hor));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(similarBookParams)) {
            ((ViewGroup.MarginLayoutParams) similarBookParams).topMargin = (int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_DIP, 16, res.getDisplayMetrics());
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(similarBookParams)) {
            // With the 16dp top margin above, the frame sits 16dp under the trending item,
            // starting at the parent's start with the shared horizontal margin on both sides.
            similarBookParams.topToBottom = R.id.trending_root;
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(similarBookParams)) {
            similarBookParams.startToStart = 0;
        }
        ViewHelper.a(similarBookContainer);
        if (similarBookContainer.getParent() == null) {
            container.addView(similarBookContainer, similarBookParams);
        }
        View dividerLine = new View(context);
        dividerLine.setId(R.id.divider_split_line);
        // The ARGB string has an alpha of 0x0A out of 0xFF, so the line is a faint black.
        dividerLine.setBackgroundColor(Color.parseColor("#0A000000"));
        dividerLine.setVisibility(View.GONE);
        // The 1dp height is truncated to int: at density 2.75, 1dp becomes 2.75 and then 2px.
        ConstraintLayout.LayoutParams dividerParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, res.getDisplayMetrics()));
        if (ViewGroup.MarginLayoutParams.class.isInstance(dividerParams)) {
            ((ViewGroup.MarginLayoutParams) dividerParams).topMargin = (int) TypedValue.applyDimension(TypedValue
                    .COMPLEX_UNIT_DIP, 16, res.getDisplayMetrics());
        }
        if (ConstraintLayout.LayoutParams.class.isInstance(dividerParams)) {
            // Anchored to the frame's id with a 16dp top margin, so the divider follows the
            // similar-books frame and uses the same horizontal margins.
            dividerParams.topToBottom = R.id.similar_book_container;
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(dividerParams)) {
            ((ViewGroup.MarginLayoutParams) dividerParams).setMarginEnd((int) res.getDimension(R.dimen
                    .mall_item_container_margin_hor));
        }
        if (ViewGroup.MarginLayoutParams.class.isInstance(dividerParams)) {
            ((ViewGroup.MarginLayoutParams) dividerParams).setMarginStart((int) res.getDimension(R.dimen
                    .mall_item_container_margin_hor));
        }
        ViewHelper.a(dividerLine);
        // addView throws if the view already has a parent, so the add is skipped in that case.
        if (dividerLine.getParent() == null) {
            container.addView(dividerLine, dividerParams);
        }
        ViewHelper.a(container);
        // Params obtained with root are set here so a caller can still attach the container itself
        // when attachToRoot is false.
        container.setLayoutParams(containerParams);
        if (root != null && attachToRoot) {
            root.addView(container);
        }
        return container;
    }
}
