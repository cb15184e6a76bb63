/*
 * A search row that shows a guide sentence followed by a help-center label, with a SearchTipsSpan
 * over the label text only. The showDiv flag picks a layout with or without a divider. A
 * LinkMovementMethod is set so that taps on the text reach the span.
 */
package com.fenrivel.novel.pages.search.holder;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import app.talvetix.cell.BaseCellModel;
import app.search.anim.SearchTipsSpan;
import app.util2.AppUtils;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFilterTipsHolder<T extends SearchFilterTipsHolder.TipsData> extends BaseSearchHolder<T> {

    public final TextView searchFilterView;

    public SearchFilterTipsHolder(ViewGroup parent, boolean showDiv) {
        super(showDiv ? R.layout.cell_search_filter_with_divider : R.layout.cell_search_filter,
                parent);

        this.searchFilterView = itemView.findViewById(R.id.tv_search_filter);
    }

    @Override
    public void bindData(T data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.bindData(data, position);
        TextView filterView = this.searchFilterView;
        if (filterView != null) {
            String guide = this.getContext().getString(R.string.search_result_18content_guide);
            Intrinsics.checkNotNullExpressionValue(guide, "context.getString(R.stri\u2026h_result_18content_guide)");
            String helpCenter = this.getContext().getString(R.string.search_result_18content_guide_helpcenter_btn);
            Intrinsics.checkNotNullExpressionValue(helpCenter, "context.getString(R.stri\u2026ent_guide_helpcenter_btn)");
            // The offsets below assume concatThree joins the three parts in order, giving guide,
            // then one space, then the label.
            SpannableString spanSting = new SpannableString(AppUtils.concatThree(guide, " ", helpCenter));
            // The +1 skips the single space. For example, a 20-character guide and an 11-character
            // label span indices 21 to 32, exactly the label.
            int startIndex = guide.length() + 1;
            int endIndex = startIndex + helpCenter.length();
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
            // covered by the span.
            spanSting.setSpan(new SearchTipsSpan(this, data), startIndex, endIndex, 33);
            filterView.setText(spanSting);
        }

        TextView movementView = this.searchFilterView;
        if (movementView != null) {
            // Without this movement method, the text view would not pass taps on to clickable
            // spans in its text.
            movementView.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    public static class TipsData extends BaseCellModel {
        public String label = "";

        public TipsData() {
            super(null);
        }
    }

    public static final class PlainTipsData extends TipsData {
    }

    public static final class DividedTipsData extends TipsData {
    }
}
