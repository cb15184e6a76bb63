/*
 * Shows the empty search history cell. On every bind it sets the placeholder view's height to zero
 * so the placeholder takes no space, and it logs rather than crashing if that layout change
 * throws.
 */
package com.fenrivel.novel.pages.search.holder;

import android.view.View;
import android.view.ViewGroup;

import app.image.LogUtils2;
import app.talvetix.cell.BaseCellModel;

import ebooks.reader.mytopia.R;

public final class NoHistoryHolder extends BaseSearchHolder<NoHistoryHolder.NoHistoryData> {

    public static final class NoHistoryData extends BaseCellModel {
        protected NoHistoryData() {
            super(null);
        }
    }

    public final View placeholderView = itemView.findViewById(R.id.place_holder);
    public NoHistoryHolder(ViewGroup parent) {
        super(R.layout.cell_search_history_empty, parent);
    }

    @Override
    public void bind(NoHistoryData data, int payloadId) {
        super.bind(data, payloadId);

        // Collapse the placeholder so it takes no height
        try {
            ViewGroup.MarginLayoutParams params = null;
            // The placeholder may be missing from the layout, so a null view skips the change
            // entirely.
            ViewGroup.LayoutParams layoutParams = placeholderView != null ? placeholderView.getLayoutParams() : null;
            // Only margin-based layout params are changed; any other params type leaves the
            // placeholder height as it was.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams) layoutParams;
            }
            if (params != null) {
                params.height = 0;
                placeholderView.setLayoutParams(params);
            }
        } catch (Exception e) {
            LogUtils2.errorLogAlt("NoHistoryHolder", "setMargin: ");
        }

    }
}
