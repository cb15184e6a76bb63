/*
 * Adapter client for the search list that also listens for book dislikes: on each update it lets
 * every book-list cell drop the disliked book, rebinds the cells that changed and removes the
 * cells left empty. Positions after any removal are re-notified so the rows below are rebound at
 * their new indices.
 */
package com.fenrivel.novel.pages.search;

import app.image.LogUtils2;
import app.talvetix.cell.BookListCell;
import app.book.dislike.DislikeManager;
import app.book.dislike.ReasonChangeListener;
import app.talvetix.cell2.TagCell;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.BookDislikeExploreConfig;

import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchRecyclerClient extends RecyclerHeaderFooterClient implements ReasonChangeListener {
    public final SearchFragment fragment;

    public SearchRecyclerClient(SearchFragment attachFragment) {
        super();
        Intrinsics.checkNotNullParameter(attachFragment, "attachFragment");
        this.fragment = attachFragment;
        Intrinsics.checkNotNullParameter(this, "listener");
        // Registers itself with DislikeManager through a weak reference, so the listener list does
        // not keep this client alive.
        DislikeManager.mallCardListeners.add(new WeakReference<>(this));
    }

    @Override
    public void removeItem(int position, boolean notify) {
        // Measured before super.removeItem shrinks the list, this count equals the rows after the
        // removed one. For example, size 7 and position 2 gives 4, the rows at positions 2 to 5
        // once the list is 6 long.
        int endPosition = this.dataList.size() - position - 1;
        super.removeItem(position, notify);
        this.notifyItemRangeChanged(position, endPosition);
    }

    /** Rebinds the item at position after its content changed in place; notify false does nothing. */
    public void updateItem(int position, boolean notify) {
        if (notify) {
            this.notifyItemChanged(position);
        }
    }

    @Override
    public void onUpdate(String bookId, boolean isNew) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        BookDislikeExploreConfig explore;
        if (true) {
            Object value = SsConfigManager.getValue("book_dislike_explore_v355", new BookDislikeExploreConfig(false, false, 3));
            Intrinsics.checkNotNullExpressionValue(value, "{\n                SsConf\u2026tDefault())\n            }");
            explore = (BookDislikeExploreConfig) value;
        } else {
            Object value = SsConfigManager.getValueNoRemote("book_dislike_explore_v355", new BookDislikeExploreConfig(false, false, 3));
            Intrinsics.checkNotNullExpressionValue(value, "{\n                SsConf\u2026tDefault())\n            }");
            explore = (BookDislikeExploreConfig) value;
        }

        // When the dislike explore config is off, the update is ignored and nothing is rebound or
        // removed.
        if (explore.getEnable()) {
            int posCur = -1;
            int oldSize = this.dataList.size();
            LinkedHashSet<BookListCell> deleteCardSet = new LinkedHashSet<>();
            List<Object> items = this.dataList;
            if (items != null) {

                for (Object item : items) {
                    // posCur is raised before the type check, so it tracks the row index of every
                    // item, not just of book-list cells.
                    ++posCur;
                    if (item instanceof BookListCell) {
                        BookListCell shelfCard = (BookListCell) item;
                        boolean isChanged = shelfCard.onBookDislike(bookId);
                        // a changed card is dropped once it has no books left (tag cards: no tags left)
                        boolean isDeleteCard = false;
                        if (isChanged) {
                            Collection<?> bookList = shelfCard.getBookList();
                            // A TagCell is judged only by its tag list, and a null tag list keeps
                            // the card.
                            if ((bookList == null || bookList.isEmpty()) && !(item instanceof TagCell)) {
                                isDeleteCard = true;
                            } else if (item instanceof TagCell) {
                                List<?> tagList = ((TagCell) item).tagList;
                                isDeleteCard = tagList != null && tagList.isEmpty();
                            }
                        }
                        if (isDeleteCard) {
                            deleteCardSet.add(shelfCard);
                            LogUtils2.debugLogAlt("SearchRecyclerClient", "onBookDislike: delete card");
                        } else if (isChanged) {
                            this.notifyItemChanged(posCur);
                        }
                    }
                }

                if (!deleteCardSet.isEmpty()) {
                    // The set drops repeats and keeps the order the cards were found in; each
                    // card's index is looked up again because every earlier removal shifts the
                    // rows after it up by one.
                    for (BookListCell cell : deleteCardSet) {
                        int index = this.dataList.indexOf(cell);
                        if (index >= 0) {
                            super.removeItem(index, true);
                            // The range is taken from the size after this removal. For example,
                            // size 7 and index 2 gives a range of 5.
                            this.notifyItemRangeChanged(index, this.dataList.size() - index);
                        }
                    }

                }
            }
        }
    }
}
