/*
 * A list cell for search that shows an empty-result message: it inflates the no-result layout,
 * finds its text view on first bind, and picks one of two strings from the page recorder's
 * "update_status" extra.
 */
package com.fenrivel.novel.pages.search.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import app.report2.PageRecorder;
import app.talvetix.cell.BaseCellModel;
import app.settings.ssconfig.AppUtilsKt;

import ebooks.reader.mytopia.R;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class SearchNoResultHolder extends BaseSearchHolder<SearchNoResultHolder.NoResultData> {
    public final Lazy noResultText;

    public SearchNoResultHolder(ViewGroup viewGroup) {
        super(R.layout.cell_search_no_result, viewGroup);
        // The TextView lookup is deferred until noResultText.getValue() is first called in
        // bindData, after the constructor's super call has inflated itemView.
        noResultText = AppUtilsKt.lazyNone(() ->
                (TextView) itemView.findViewById(R.id.tv_no_result)
        );
    }

    @Override
    public void bindData(NoResultData noResultData, int position) {
        Intrinsics.checkNotNullParameter(noResultData, "data");
        super.bindData(noResultData, position);
        TextView textView = (TextView) noResultText.getValue();
        Context context = getContext2();
        PageRecorder pageRecorder = getPageRecorder();
        // Both checks throw if the recorder is null, so extraInfo is never read from a missing
        // recorder.
        Intrinsics.checkNotNullExpressionValue(pageRecorder, "mPageRecorder");
        Intrinsics.checkNotNullParameter(pageRecorder, "pageRecorder");
        // Worked cases: a null status or "all" gives search_noresult_desc, and any other value,
        // such as "finished", gives genre_no_content_guide.
        Serializable status = pageRecorder.extraInfo.get("update_status");
        // A status filter other than "all" shows the genre guide text instead
        textView.setText(context.getString(
                (status != null && !Intrinsics.areEqual(status, "all")) ? R.string.genre_no_content_guide : R.string.search_noresult_desc
        ));
    }

    /**
     * Has no fields of its own; it only marks a cell as the no-result type.
     */
    public static final class NoResultData extends BaseCellModel {
        public NoResultData() {
            super(null);
        }
    }
}
