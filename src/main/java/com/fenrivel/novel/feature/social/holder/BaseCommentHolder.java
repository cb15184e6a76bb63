/*
 * Base RecyclerView holder for comment rows: it limits the bound type to CommentItem subclasses
 * and hands the row view to AbsRecyclerViewHolder.
 */
package com.fenrivel.novel.feature.social.holder;

import android.view.View;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import lib.core.novel.social.comment.model.CommentItem;

public class BaseCommentHolder<T extends CommentItem> extends AbsRecyclerViewHolder<T> {

    public BaseCommentHolder(View itemView) {
        super(itemView);
    }
}
