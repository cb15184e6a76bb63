/*
 * Error handler for an RxJava stream bound to one horizontal short-video item. On any throwable it
 * records false for the book in the list model's historyFlags map, keyed by bookId, and hides the
 * item's updated sign. The throwable itself is never inspected.
 */
package app.talvetix.shortvideo.bind;

import android.view.View;
import android.widget.ImageView;

import app.book.model.ItemDataModel;
import app.talvetix.cell2.ShortVideoListModel;

import com.fenrivel.novel.pages.talvetix.holder.shortvideo.ShortVideoHorizonListHolder;

import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.functions.Consumer;

/**
 * 出错时将书籍的历史标记记为false，并隐藏标记视图
 */
public final class CardMaskHideAction<T> implements Consumer<Throwable> {
    public final ShortVideoHorizonListHolder holder;
    public final ItemDataModel book;
    public final ShortVideoHorizonListHolder.HorizonListAdapter.ViewHolder viewHolder;

    public CardMaskHideAction(ShortVideoHorizonListHolder shortVideoHorizonListHolder, ItemDataModel itemDataModel, ShortVideoHorizonListHolder.HorizonListAdapter.ViewHolder viewHolder) {
        this.holder = shortVideoHorizonListHolder;
        this.book = itemDataModel;
        this.viewHolder = viewHolder;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable th) {
        ConcurrentHashMap<String, Boolean> concurrentHashMap;
        ShortVideoListModel shortVideoListModel = this.holder.cellData;
        // The flag write is skipped when the holder has no cellData or the model has no
        // historyFlags map. The sign below is still hidden in either case.
        if (!(shortVideoListModel == null || (concurrentHashMap = shortVideoListModel.historyFlags) == null)) {
            concurrentHashMap.put(this.book.bookId, Boolean.FALSE);
        }
        // GONE, not INVISIBLE, so the sign takes no layout space.
        ImageView imageView = this.viewHolder.updatedSignView;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }
}
