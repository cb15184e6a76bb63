/*
 * Combines a chapter comment page with a topic page into one list for display: topic entries go in
 * front of the chapter comments, and the author's comment given to the constructor goes at the
 * very top. The chapter model is changed in place and returned as the merged result.
 */
package app.comment.repository;

import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.social.comment.model.CommentModel;
import app.social.comment.model.WrappedChapterCommentModel;
import app.social.authorspeak.model.WrappedTopicModel;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

public final class CommentListMerger implements BiFunction<WrappedChapterCommentModel, Object, WrappedChapterCommentModel> {
    public final AuthorInteractCommentModel authorComment;

    public CommentListMerger(AuthorInteractCommentModel authorComment) {
        this.authorComment = authorComment;
    }

    @Override
    public WrappedChapterCommentModel apply(WrappedChapterCommentModel chapterModel, Object topicResult) {
        WrappedChapterCommentModel wrappedChapterCommentModel = chapterModel;
        WrappedTopicModel wrappedTopicModel = (WrappedTopicModel) topicResult;
        Intrinsics.checkNotNullParameter(wrappedChapterCommentModel, "t1");
        Intrinsics.checkNotNullParameter(wrappedTopicModel, "t2");
        Collection topicList = wrappedTopicModel.topicList;
        // A null or empty topic list leaves the chapter list as it is; otherwise all topics are
        // put at index 0 and keep their order.
        if (!(topicList == null || topicList.isEmpty())) {
            List<CommentModel> chapterComments = wrappedChapterCommentModel.chapterCommentList;
            if (chapterComments != null) {
                chapterComments.addAll(0, topicList);
            }
        }
        // The count goes up by exactly one for the author comment, even when the list is null and
        // the author comment is not added; topic entries are not counted.
        wrappedChapterCommentModel.commentCount++;
        List<CommentModel> commentList = wrappedChapterCommentModel.chapterCommentList;
        if (commentList != null) {
            // Inserted after the topics so that it ends up first. For example, [c1, c2] with
            // topics [t1] becomes [author, t1, c1, c2].
            commentList.add(0, this.authorComment);
        }
        return wrappedChapterCommentModel;
    }
}
