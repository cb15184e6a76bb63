/*
 * Generic recycler holder type shared by the comment rows; it adds nothing to
 * AbsRecyclerViewHolder beyond the CommentModel type bound.
 */
package com.fenrivel.novel.feature.social.comment.holder;

import android.view.View;

import app.social.comment.model.CommentModel;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

public class BaseCommentHolder<T extends CommentModel> extends AbsRecyclerViewHolder<T> {

    public BaseCommentHolder(View view) {
        super(view);
    }
}
