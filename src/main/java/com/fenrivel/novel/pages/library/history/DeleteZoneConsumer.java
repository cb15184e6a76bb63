/*
 * Handles a tap on the edit bar's delete zone: if the selection was non-empty when the consumer
 * was built, it asks the fragment's current list to delete its selected items; otherwise it
 * ignores the tap.
 */
package com.fenrivel.novel.pages.library.history;

import io.reactivex.functions.Consumer;

public final class DeleteZoneConsumer<T> implements Consumer<Object> {

    public final boolean enabled;
    public final BookHistoryFragment fragment;

    @Override
    public final void accept(Object it) {
        if (!this.enabled) {
            return;
        }
        BookHistoryListView historyListView = this.fragment.listView;
        if (historyListView != null) {
            historyListView.deleteSelected();
        }
    }

    public DeleteZoneConsumer(boolean enabled, BookHistoryFragment bookHistoryFragment) {
        this.enabled = enabled;
        this.fragment = bookHistoryFragment;
    }
}
