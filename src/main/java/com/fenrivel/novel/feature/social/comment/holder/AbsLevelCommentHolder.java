/*
 * Base for comment rows that remember the model they last bound and leave comment actions to
 * subclasses: updating counts, digging, reporting, and click and impression tracking.
 */
package com.fenrivel.novel.feature.social.comment.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.social.comment.model.CommentModel;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbsLevelCommentHolder<T extends CommentModel> extends BaseCommentHolder<T>{

    public static final int DEFAULT_TYPE = 0;

    @Nullable
    public Object boundData;

    public AbsLevelCommentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(@NonNull T data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Kept as a plain Object so subclasses can test its runtime type, as the chapter holders
        // do when they fill the more-actions popup with the bound comment or reply id.
        boundData = data;
    }

    public abstract void updateCommentState(long commentId, long count);
    public abstract Observable<Integer> diggComment(long commentId, boolean isDigg);
    public abstract void trackClickComment(@NonNull String clickedContent, @NonNull CommentModel data);
    public abstract void reportComment(long targetId, @NonNull String reason, @NonNull String reportType, long replyId);
    public abstract void trackShowComment(@NonNull CommentModel data);
}
