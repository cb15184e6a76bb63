/*
 * Adapter client for a bookstore tab's cell list that also reacts to book dislikes. It registers
 * itself with DislikeManager through a weak reference, so the manager does not keep it alive. A
 * dislike update or a card removal runs removeDislikedBooks, which updates the affected cells,
 * adjusts the pinned counts of cards and removes cells that end up empty. lastLoadIndex and
 * lastPosition are reset whenever the data is replaced.
 */
package com.fenrivel.novel.pages.talvetix;

import app.image.LogUtils2;
import app.book.model.ItemDataModel;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.BookListCell;
import app.talvetix.cell2.TagCell;
import app.book.dislike.DislikeManager;
import app.book.dislike.ReasonChangeListener;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.BookDislikeExploreConfig;

import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;
import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder;
import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

final public class TalveTixRecyclerClient extends RecyclerHeaderFooterClient implements ReasonChangeListener {
    /** The number of cells in the list, without headers and footers. */
    public int getDataListSize() {
        return dataList.size();
    }


    /**
     * Set to -1 at construction and after each setData.
     */
    public int lastLoadIndex;
    public int lastPosition;

    public final AbsTalveTixTabFragment fragment;

    public TalveTixRecyclerClient(AbsTalveTixTabFragment attachFragment) {
        this.fragment = attachFragment;
        DislikeManager.mallCardListeners.add(new WeakReference<>(this));
        lastLoadIndex = -1;
    }

    @Override
    public void removeItemAt(int position, boolean updateDataList) {
        // Computed before removal: the number of items after position, which shift up. For
        // example, with size 10 and position 3 this is 6.
        int removeSize = this.dataList.size() - position - 1;
        final Object o = CollectionsKt.getOrNull(this.dataList, position);
        String topBookId = null;
        InfiniteBookHolder.InfiniteBookData cardModel = o instanceof InfiniteBookHolder.InfiniteBookData ? (InfiniteBookHolder.InfiniteBookData) o : null;
        if (cardModel != null){
            ItemDataModel topBook = CollectionsKt.getOrNull(cardModel.getBookList(), 0);
            if (topBook != null) {
                topBookId = topBook.bookId;
            }
            // Removing an infinite-book card first applies a dislike of its top book with
            // removeCard false. Other cells are updated and have their pinned counts adjusted, but
            // none are removed here.
            if (topBookId != null) {
                removeDislikedBooks(topBookId, false);
            }
        }
        super.removeItemAt(position, updateDataList);
        notifyItemRangeChanged(position, removeSize);
    }

    public final void removeDislikedBooks(String bookId, boolean removeCard){
        boolean dislikeExploreFeat = true;
        BookDislikeExploreConfig bookDislikeExploreConfig;

        if (dislikeExploreFeat) {
            // dislikeExploreFeat is always true, so the remote-backed getValue branch runs. The
            // fallback config is disabled, which makes this method do nothing.
            Object value = SsConfigManager.getValue("book_dislike_explore_v355", new BookDislikeExploreConfig(false, false, 3));
            BookDislikeExploreConfig bookDislikeExploreConfig2 = (BookDislikeExploreConfig) value;
            bookDislikeExploreConfig = bookDislikeExploreConfig2;
        } else {
            Object value2 = SsConfigManager.getValueNoRemote("book_dislike_explore_v355", new BookDislikeExploreConfig(false, false, 3));
            BookDislikeExploreConfig bookDislikeExploreConfig3 = (BookDislikeExploreConfig) value2;
            bookDislikeExploreConfig = bookDislikeExploreConfig3;
        }

        if (!bookDislikeExploreConfig.getEnable()) return;

        // Cells to remove are collected and removed after the loop, so dataList is not changed
        // while its iterator is in use.
        final LinkedHashSet<BookListCell> disableItems = new LinkedHashSet<>();
        List<Object> data = this.dataList;
        if (data != null) {
            Iterator<Object> iterator = data.iterator();
            if (iterator != null) {
                /*当前ItemIndex*/
                int index = -1;
                boolean findLessPinnedCard = false;
                while (iterator.hasNext()) {
                    ++index;
                    Object next = iterator.next();
                    BookListCell itemModel = next instanceof BookListCell ? (BookListCell)next : null;
                    if(itemModel != null){
                        // onBookDislike returns whether this cell was affected by the disliked
                        // book.
                        boolean dislike = itemModel.onBookDislike(bookId);

                        InfiniteBookHolder.InfiniteBookData cardModel = itemModel instanceof InfiniteBookHolder.InfiniteBookData ? (InfiniteBookHolder.InfiniteBookData) itemModel : null;
                        if (cardModel != null){
                            // Once a card that was disliked, is empty or has a selected first book
                            // is found, each later unaffected card with an unselected first book
                            // has its pinned count lowered by one.
                            if (!dislike && !itemModel.getBookList().isEmpty() && !itemModel.getBookList().get(0).selected){
                                if (findLessPinnedCard) {
                                    cardModel.pinned--;
                                }
                            }else{
                                findLessPinnedCard = true;
                            }
                        }

                        boolean removeCardSelf;
                        if (dislike) {
                            Collection<?> bookList = itemModel.getBookList();
                            // A disliked cell becomes removable when its book list is empty and it
                            // is not a TagCell. A TagCell becomes removable only when its tagList
                            // is non-null and empty.
                            if ((bookList != null && !bookList.isEmpty()) || itemModel instanceof TagCell) {
                                TagCell tagCell = itemModel instanceof TagCell ? (TagCell) itemModel : null;
                                removeCardSelf = tagCell != null && tagCell.tagList != null && tagCell.tagList.isEmpty();
                            } else {
                                removeCardSelf = true;
                            }
                        } else {
                            removeCardSelf = false;
                        }

                        if(removeCardSelf && removeCard){
                            disableItems.add(itemModel);
                            LogUtils2.debugLogAlt("TalveTixRecyclerClient", "delete Card ");
                        }else if(dislike){
                            // Cells that are kept are redrawn at their index in dataList.
                            notifyItemChanged(index);
                        }
                    }
                }

                if(!disableItems.isEmpty()){
                    for (BookListCell disableCard : disableItems) {
                        // The index is looked up again for each card because earlier removals
                        // shift later positions.
                        int indexOf = this.dataList.indexOf(disableCard);
                        if(indexOf >=0){
                            int sizeBefore = this.dataList.size();
                            super.removeItemAt(indexOf, true);
                            // Refreshes the items that moved up. For example, removing index 2 of
                            // 8 refreshes 5 items from index 2.
                            notifyItemRangeChanged(indexOf, sizeBefore-indexOf-1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onUpdate(String bookId, boolean dislike) {
        // Dislike updates from DislikeManager always allow whole cards to be removed.
        removeDislikedBooks(bookId, true);
    }

    @Override
    public void setData(List<?> list) {
        setDataInternal(list, false,  false, true);
        // Runs after setDataInternal, so a full replace also resets the load index to -1.
        lastLoadIndex = -1;
    }

    @Override
    public void setDataInternal(List<?> list, boolean appendData, boolean reload, boolean allowUpdate) {
        super.setDataInternal(list, appendData, reload, allowUpdate);
        // Only a full replace, neither a reload nor an append, resets lastPosition to 0.
        if (!reload && !appendData) {
            lastPosition = 0;
        }
    }

    public Class<?> getHolderClass() {
        return BaseCellModel.class;
    }

    /** The tab's load-more footer, shown after the cells. */
    public final void setFootLayout(com.fenrivel.novel.platform.baseres.widget.CommonFootLayout footLayout) {
        // The footer is added after the cells and is not counted in getDataListSize.
        addFooter(footLayout);
    }
}
