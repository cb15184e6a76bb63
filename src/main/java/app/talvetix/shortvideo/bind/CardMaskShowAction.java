/*
 * Counterpart of CardMaskHideAction. Where that one records false on error, this stores the
 * emitted Boolean as the book's historyFlags entry and sets the updated sign's visibility from it.
 * Both handlers write the same bookId key, so the last outcome for a book is what remains in the
 * map.
 */
package app.talvetix.shortvideo.bind;

import android.view.View;
import android.widget.ImageView;

import app.book.model.ItemDataModel;
import app.talvetix.cell2.ShortVideoListModel;

import com.fenrivel.novel.pages.talvetix.holder.shortvideo.ShortVideoHorizonListHolder;

import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * 记录书籍的历史标记，并据此显示或隐藏标记视图
 */
public final class CardMaskShowAction<T> implements Consumer<Boolean> {
    public final ItemDataModel book;
    public final ShortVideoHorizonListHolder.HorizonListAdapter.ViewHolder viewHolder;
    public final ShortVideoHorizonListHolder holder;

    public CardMaskShowAction(ShortVideoHorizonListHolder shortVideoHorizonListHolder, ItemDataModel itemDataModel, ShortVideoHorizonListHolder.HorizonListAdapter.ViewHolder viewHolder) {
        this.holder = shortVideoHorizonListHolder;
        this.book = itemDataModel;
        this.viewHolder = viewHolder;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Boolean b) {
        Boolean bool = b;
        ConcurrentHashMap<String, Boolean> concurrentHashMap;
        ShortVideoListModel shortVideoListModel = this.holder.cellData;
        // As on the error path, the map write is skipped without cellData or historyFlags. The
        // visibility update below still runs.
        if (!(shortVideoListModel == null || (concurrentHashMap = shortVideoListModel.historyFlags) == null)) {
            concurrentHashMap.put(this.book.bookId, bool);
        }
        // Fails fast with a null-check error if the stream emitted null, before the value is
        // unboxed below. The map write above has already been attempted by then.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // true shows the updated sign and false hides it. A missing sign
        // view is skipped.
        if (bool.booleanValue()) {
            ImageView imageView = this.viewHolder.updatedSignView;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        ImageView imageView2 = this.viewHolder.updatedSignView;
        if (imageView2 != null) {
            imageView2.setVisibility(View.GONE);
        }
    }
}
