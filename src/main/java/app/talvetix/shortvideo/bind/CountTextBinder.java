/*
 * Consumer that writes a watch-progress label into an item's info text view. It formats the
 * emitted Integer against the book's serialCount through the view holder's formatter.
 */
package app.talvetix.shortvideo.bind;

import android.widget.TextView;

import app.book.model.ItemDataModel;

import com.fenrivel.novel.pages.talvetix.holder.shortvideo.ShortVideoHorizonListHolder;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * 进度更新后，刷新文案展示区
 */
public final class CountTextBinder<T> implements Consumer<Integer> {
    public final ShortVideoHorizonListHolder.HorizonListAdapter.ViewHolder viewHolder;
    public final ItemDataModel book;

    public CountTextBinder(ShortVideoHorizonListHolder.HorizonListAdapter.ViewHolder viewHolder, ItemDataModel itemDataModel) {
        this.viewHolder = viewHolder;
        this.book = itemDataModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Integer num) {
        TextView textView = this.viewHolder.infoView;
        if (textView != null) {
            ShortVideoHorizonListHolder.HorizonListAdapter.ViewHolder viewHolder = this.viewHolder;
            // For example, an emitted 5 with serialCount 40 becomes formatWatchProgress(5, 40),
            // and the label text itself comes from the view holder. When infoView is null, nothing
            // is written.
            Intrinsics.checkNotNullExpressionValue(num, "it");
            textView.setText(viewHolder.formatWatchProgress(num.intValue(), this.book.serialCount));
        }
    }
}
