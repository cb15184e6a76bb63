/*
 * Kotlin callback for a tap on a reply's user info: it reports a "user_info" click for model at
 * its position, then opens the user page for otherModel's userInfo, returning Unit.
 */
package app.comment.click;

import com.fenrivel.novel.feature.social.comment.holder.CommentDetailReplyHolder;

import app.social.comment.model.CommentDetailReplyModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailReplyUserInfoAction extends Lambda<Unit> implements Function0<Unit> {
    public final CommentDetailReplyHolder holder;
    public final CommentDetailReplyModel model;
    public final int position;
    public final CommentDetailReplyModel otherModel;

    public DetailReplyUserInfoAction(CommentDetailReplyHolder holder, CommentDetailReplyModel model, int position, CommentDetailReplyModel otherModel) {
        super(0);
        this.holder = holder;
        this.model = model;
        this.position = position;
        this.otherModel = otherModel;
    }

    @Override
    public Unit invoke() {
        // The click is reported against model, while the page shown comes from otherModel, so the
        // caller decides which reply each refers to.
        CommentDetailReplyHolder.reportItemClick(this.holder, "user_info", this.model, this.position);
        CommentDetailReplyHolder.openUserPage(this.holder, this.otherModel.userInfo);
        return Unit.INSTANCE;
    }
}
