/*
 * Common base for factories that build view holders for comment model types.
 */
package app.social.comment.adapter;

import app.social.comment.model.CommentModel;
import app.ui.adapter.holder.ViewHolderFactory;

public abstract class BaseCommentItem<T extends CommentModel> implements ViewHolderFactory<T> {
}
