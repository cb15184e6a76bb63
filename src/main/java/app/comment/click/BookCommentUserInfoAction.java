/*
 * Kotlin callback with no arguments that opens the profile of the captured comment's author
 * through BookCommentHolder.openUserProfile, then returns Unit as Function0 requires.
 */
package app.comment.click;

import com.fenrivel.novel.feature.social.comment.holder.BookCommentHolder;

import app.social.comment.model.BookCommentModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookCommentUserInfoAction extends Lambda<Unit> implements Function0<Unit> {
    public final BookCommentHolder holder;
    public final BookCommentModel model;

    public BookCommentUserInfoAction(BookCommentHolder holder, BookCommentModel model) {
        super(0);
        this.holder = holder;
        this.model = model;
    }

    @Override
    public Unit invoke() {
        // The model field is dereferenced on each call, so the current userInfo value is passed
        // every time.
        BookCommentHolder.openUserProfile(this.holder, this.model.userInfo);
        return Unit.INSTANCE;
    }
}
