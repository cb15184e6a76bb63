package com.fenrivel.novel.feature.social;

import app.book.model.BookCategory;
import app.comment.CommentInfo;
import app.comment.model.CommentActions;
import app.comment.model.CommentReporter;
import app.comment.model.DiggApi;
import app.report2.PageRecorder;
import app.social.route.SocialNavigator;
import app.widget.scheme.SchemeTarget;

import com.fenrivel.novel.rpc.model.NovelCommentServiceId;

import io.reactivex.Observable;

/**
 * The comments and posts service: book comment lists, the comment views and dialogs that a book's
 * pages open, and the message center's switch. SocialImpl holds it.
 */
public interface ISocial extends SchemeTarget {
    /** Whether the message center is open to this user. */
    boolean isEnabled();

    Observable<CommentInfo> observeCommentList(String bookId);

    CommentReporter getCommentConfig();

    /** The book's comment count (observeCommentList), as the detail data asks for it. */
    default Observable<CommentInfo> getCommentCount(String bookId) {
        return observeCommentList(bookId);
    }

    /** The social pages' navigator (the same router as getCommentConfig). */
    SocialNavigator getNavigator();

    CommentActions getCommentDialog(String bookId);

    boolean isPostEnabled();

    CommentActions createCommentView(String bookId, PageRecorder pageRecorder, BookCategory genre);

    NovelCommentServiceId getNewItemCommentServiceId();

    void init();

    DiggApi getPostView();
}
