/*
 * Zero-argument Kotlin callback that, when invoked, hands the captured holder and the comment
 * model's userInfo to BookCommentHolder.openUserProfile and returns Unit.
 */
package app.comment.click;

import com.fenrivel.novel.feature.social.comment.holder.BookCommentHolder;

import app.social.comment.model.BookCommentModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookCommentTapAction extends Lambda<Unit> implements Function0<Unit> {
    public final BookCommentHolder holder;
    public final BookCommentModel model;

    public BookCommentTapAction(BookCommentHolder holder, BookCommentModel model) {
        super(0);
        this.holder = holder;
        this.model = model;
    }

    @Override
    public Unit invoke() {
        // userInfo is read when the callback runs, not when it is built, so a later change to the
        // model's field is used.
        BookCommentHolder.openUserProfile(this.holder, this.model.userInfo);
        return Unit.INSTANCE;
    }
}
