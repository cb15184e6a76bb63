/*
 * Turns any emitted value, which it ignores, into a click on the holder's item view.
 */
package app.reader.chapterend2;

import com.fenrivel.novel.feature.bookreader.chapterend.ChapterEndRecommendLayoutV395;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class ItemClickConsumerV395<T> implements Consumer<Object> {
    public final ChapterEndRecommendLayoutV395.ViewHolderV370 holder;

    public ItemClickConsumerV395(ChapterEndRecommendLayoutV395.ViewHolderV370 holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object it) {
        // Both boolean tags are set before performClick so that the view's click handler can read
        // them during this click.
        this.holder.itemView.setTag(R.id.item_view_click_is_abstract, true);
        this.holder.itemView.setTag(R.id.item_view_click_unlimited_direct_go_detail, true);
        this.holder.itemView.performClick();
    }
}
