/*
 * Fills the book info line of a horizontal list cell from an optional pair of reading progress and
 * stored book. Without both halves it shows the item's recommendation text; a finished item shows
 * a completion text with the reached chapter, otherwise an update text with the latest chapter.
 */
package app.talvetix.listeners;

import android.content.Context;
import android.widget.TextView;

import app.book.db.Book;
import app.book.db.BookProgress;
import app.book.model.ItemDataModel;
import app.player.callback.AppUtils;

import com.fenrivel.novel.pages.talvetix.holder.HorizonListItemHolder;

import ebooks.reader.mytopia.R;

import kotlin.Pair;
import io.reactivex.functions.Consumer;

public final class TitleTextConsumer<T> implements Consumer {
    public final HorizonListItemHolder.HorizonListAdapter.ViewHolder $holder;
    public final ItemDataModel $item;

    public TitleTextConsumer(HorizonListItemHolder.HorizonListAdapter.ViewHolder holder, ItemDataModel item) {
        this.$holder = holder;
        this.$item = item;
    }

    @Override
    public void accept(Object progressAndBook) {
        Pair pair = (Pair) progressAndBook;
        String infoText;
        TextView textView = this.$holder.tvBookInfo;
        if (textView != null) {
            ItemDataModel itemDataModel = this.$item;
            Book book = null;
            // A null pair, or a pair with either side null, falls back to the recommendation text
            // in the first branch.
            BookProgress bookProgress = pair != null ? (BookProgress) pair.getFirst() : null;
            if (pair != null) {
                book = (Book) pair.getSecond();
            }
            if (bookProgress == null || book == null) {
                infoText = this.$item.recommendInfo;
            } else if (itemDataModel.isFinished) {
                Context context = this.$holder.itemView.getContext();
                // The stored chapter index is shown one higher as a string: index 4 becomes "5".
                infoText = AppUtils.getStringSafely(context, R.string.library_complete_process_novel, String.valueOf(bookProgress.chapterIndex + 1));
            } else {
                // parseIntOr gets -1 as its default, so a value it cannot parse, like a parsed 0,
                // falls back to the recommendation text; a value of 12 shows chapter 12.
                int latestChapter = AppUtils.parseIntOr(book.lastChapterIndex, -1);
                if (latestChapter <= 0) {
                    infoText = itemDataModel.recommendInfo;
                } else {
                    Context context = this.$holder.itemView.getContext();
                    infoText = AppUtils.getStringSafely(context, R.string.library_update_info_novel, latestChapter);
                }
            }
            textView.setText(infoText);
        }
    }
}
