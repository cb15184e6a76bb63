package app.novel.feature.module.social;

import app.comment.model.CommentItemView;

/**
 * The book-end score view (stars and comment count) that the comment helper hands to the reader as
 * its comment item view.
 */
public interface IBookScoreView extends CommentItemView {
}
