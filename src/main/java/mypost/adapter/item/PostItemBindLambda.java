/*
 * Wraps a deferred click on a post item as a zero-argument Kotlin function, capturing the holder,
 * adapter position, post and book item data at bind time so a later invoke acts on those values.
 */
package mypost.adapter.item;

import app.book.model.ItemDataModel;
import app.feed.model.PostItem;

import com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem.viewholder.BasePostItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostItemBindLambda extends Lambda<Unit> implements Function0<Unit> {
    public final BasePostItemViewHolder holder;
    public final int position;
    public final PostItem post;
    public final ItemDataModel data;

    public PostItemBindLambda(BasePostItemViewHolder basePostItemViewHolder, int i, PostItem postItem, ItemDataModel itemDataModel) {
        super(0);
        this.holder = basePostItemViewHolder;
        this.position = i;
        this.post = postItem;
        this.data = itemDataModel;
    }

    @Override
    public Unit invoke() {
        BasePostItemViewHolder.onItemClick(this.holder, this.position, this.post, this.data);
        // Function0<Unit> must return a value, so Unit.INSTANCE is returned as the empty result.
        return Unit.INSTANCE;
    }
}
