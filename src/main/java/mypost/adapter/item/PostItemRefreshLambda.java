/*
 * Holds the same four values as PostItemBindLambda and, when invoked, forwards them to the same
 * static BasePostItemViewHolder.onItemClick, so both lambdas lead to identical click handling for
 * the item.
 */
package mypost.adapter.item;

import app.book.model.ItemDataModel;
import app.feed.model.PostItem;

import com.fenrivel.novel.feature.mine.profile.mypost.adapter.postitem.viewholder.BasePostItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostItemRefreshLambda extends Lambda<Unit> implements Function0<Unit> {
    public final BasePostItemViewHolder holder;
    public final int position;
    public final PostItem post;
    public final ItemDataModel data;

    public PostItemRefreshLambda(BasePostItemViewHolder basePostItemViewHolder, int i, PostItem postItem, ItemDataModel itemDataModel) {
        // Arity 0 matches Function0: invoke takes no arguments and reads only the captured fields.
        super(0);
        this.holder = basePostItemViewHolder;
        this.position = i;
        this.post = postItem;
        this.data = itemDataModel;
    }

    @Override
    public Unit invoke() {
        BasePostItemViewHolder.onItemClick(this.holder, this.position, this.post, this.data);
        return Unit.INSTANCE;
    }
}
