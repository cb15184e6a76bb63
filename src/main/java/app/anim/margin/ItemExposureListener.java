/*
 * Reports a history cell's exposure once the cell is really on screen, using the view tree's
 * pre-draw pass. On each pre-draw it checks that the cell has a visible rectangle and is not at
 * screen origin. It then reports the book at most once per adapter, tracked through the adapter's
 * bookKeys set: as a video show for short videos, or as a book show otherwise. Finally it marks
 * the item with flag and removes itself. An item already flagged only removes the listener.
 */
package app.anim.margin;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.debug.DebugFlags;
import app.book.model.BookCategory;
import app.bookhistory.BookHistoryRepository;
import app.bookshelf.list.LibraryReporter;
import app.download.model.DownloadStatus;
import app.widget.scheme.ServiceLocator;
import push.util.PushUtils;

import com.fenrivel.novel.feature.download.IDownload;
import com.fenrivel.novel.pages.library.history.BookHistoryListAdapterV2;

import java.util.Objects;

public final class ItemExposureListener implements ViewTreeObserver.OnPreDrawListener {

    public final BookHistoryItem item;
    public final RecyclerView.ViewHolder holder;
    public final BookHistoryListAdapterV2.BookViewHolder adapterHolder;
    public final int position;

    public ItemExposureListener(BookHistoryItem item, RecyclerView.ViewHolder holder, BookHistoryListAdapterV2.BookViewHolder adapterHolder, int position) {
        this.item = item;
        this.holder = holder;
        this.adapterHolder = adapterHolder;
        this.position = position;
    }

    @Override
    public boolean onPreDraw() {
        // flag lives on the item, so a listener attached for an item that was already reported
        // just detaches.
        if (!item.flag) {
            Rect rect = new Rect();
            boolean visible = holder.itemView.getGlobalVisibleRect(rect);
            int[] location = new int[2];
            holder.itemView.getLocationOnScreen(location);
            // 坐标全为0时视为尚未真正显示
            boolean isAtOriginPosition = location[0] == 0 && location[1] == 0;
            // While the cell is not yet visible, the listener stays attached and the check repeats
            // on the next pre-draw.
            if (visible && !isAtOriginPosition) {
                BookHistoryListAdapterV2.BookViewHolder bookViewHolder = adapterHolder;
                BookHistoryItem historyItem = item;
                int itemPosition = position;
                Objects.requireNonNull(bookViewHolder);
                try {
                    String bookId = historyItem.bookId;
                    // Empty ids are skipped, and bookKeys keeps each id from being reported twice
                    // by this adapter.
                    if (!(bookId.length() == 0) && !bookViewHolder.outer.bookKeys.contains(bookId)) {
                        // With skipPreDrawCleanup set, the report is skipped but the id is still
                        // added to bookKeys below, so it will not be reported later either.
                        if (!bookViewHolder.outer.skipPreDrawCleanup) {
                            if (historyItem.bookCategory == BookCategory.SHORT_VIDEO.getValue()) {
                                LibraryReporter libraryReporter = LibraryReporter.instance;
                                BookHistoryListAdapterV2 historyListAdapterV2 = bookViewHolder.outer;
                                int lastReadIndex = historyListAdapterV2.lastReadIndex;
                                String itemType = historyListAdapterV2.getPageType();

                                BookHistoryListAdapterV2 historyListAdapterV3 = bookViewHolder.outer;
                                String categoryName = historyListAdapterV3.getTabName();
                                String moduleName = BookHistoryListAdapterV2.resolveModuleName(historyListAdapterV3);
                                LibraryReporter.reportShowVideo$default(libraryReporter, bookId, "last_read", itemPosition, lastReadIndex, itemType, 3, moduleName, categoryName, null, 256);
                            } else {
                                LibraryReporter libraryReporter = LibraryReporter.instance;
                                String poolId = String.valueOf(historyItem.poolId);
                                BookHistoryListAdapterV2 historyListAdapterV4 = bookViewHolder.outer;
                                Objects.requireNonNull(historyListAdapterV4);
                                // Download state is asked from the download service by book id and
                                // category, then reduced to a boolean.
                                int downloadStatus = ServiceLocator.getService(IDownload.class).getDownloadStatus(bookId, historyItem.bookCategory);
                                boolean downloaded = DownloadStatus.Companion.isDownloaded(downloadStatus);
                                int category = historyItem.bookCategory;

                                Integer lastReadIndex = historyListAdapterV4.lastReadIndex;
                                libraryReporter.reportBookShow(bookId, 3, itemPosition, poolId, downloaded, category, lastReadIndex,
                                        BookHistoryRepository.getInstance().extraParams, historyListAdapterV4.getTabName(),
                                        BookHistoryListAdapterV2.resolveModuleName(historyListAdapterV4), historyListAdapterV4.getPageType());
                            }
                        }
                        bookViewHolder.outer.bookKeys.add(bookId);
                    }
                } catch (Exception e) {
                    // Reporting failures are rethrown only when verbose debugging is on. Otherwise
                    // they are passed to the throwable reporter, and the item is still flagged and
                    // the listener removed.
                    if (DebugFlags.isVerboseEnabled) {
                        throw e;
                    }
                    PushUtils.reportThrowable(e);
                }
                item.flag = true;
                holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning true lets the current draw proceed whatever happened above.
        return true;
    }
}
