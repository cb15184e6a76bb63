/*
 * Sets the info line of a horizontal list item from a progress–book pair. Without both parts it
 * shows the item's recommend text. For a finished item it shows the chapter reached, counted from
 * one. Otherwise it shows the book's chapter count, falling back to the recommend text when that
 * count is missing or not positive. A holder without the info view is left unchanged.
 */
package app.talvetix.category.preference;

import android.content.Context;
import android.widget.TextView;

import com.fenrivel.novel.pages.talvetix.holder.category.CategoryHorizonListItemHolder;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import app.book.db.Book;
import app.book.db.BookProgress;
import app.book.model.ItemDataModel;
import reader.lib.common.util.general.AppUtils;

public final class TextUpdateConsumer implements Consumer<Pair<? extends BookProgress, ? extends Book>> {
    public final CategoryHorizonListItemHolder.HorizonListAdapter.ViewHolder holder;
    public final ItemDataModel $settings;

    public TextUpdateConsumer(CategoryHorizonListItemHolder.HorizonListAdapter.ViewHolder viewHolder, ItemDataModel itemDataModel) {
        this.holder = viewHolder;
        this.$settings = itemDataModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Pair<? extends BookProgress, ? extends Book> pair) {
        TextView textView = this.holder.infoView;
        if (textView != null) {
            BookProgress bookProgress = null;
            if (pair != null) {
                bookProgress = (BookProgress) pair.getFirst();
            }
            Book book = pair != null ? (Book) pair.getSecond() : null;
            String text;
            if (bookProgress == null || book == null) {
                text = this.$settings.recommendInfo;
            } else if (this.$settings.isFinished) {
                Context context = this.holder.itemView.getContext();
                // chapterIndex counts from zero, so index 9 is shown as chapter 10.
                text = AppUtils.getStringSafely(context, R.string.library_complete_process_novel, String.valueOf(bookProgress.chapterIndex + 1));
            } else {
                // A value that fails to parse gives -1, which leads to the recommend text, as does
                // 0.
                int chapterCount = AppUtils.parseIntOr(book.lastChapterIndex, -1);
                if (chapterCount <= 0) {
                    text = this.$settings.recommendInfo;
                } else {
                    Context context = this.holder.itemView.getContext();
                    text = AppUtils.getStringSafely(context, R.string.library_update_info_novel, chapterCount);
                }
            }
            textView.setText(text);
        }
    }
}
