/*
 * Function0 that posts a ReplyCommentEvent for the captured post item to the message bus, then
 * records a reply click through the holder.
 */
package app.social.post.listener;

import com.ss.android.messagebus.BusProvider;

import app.comment.event.ReplyCommentEvent;
import post.model.PostItemModel;

import com.fenrivel.novel.feature.social.post.holder.PostHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReplyLambda extends Lambda<Unit> implements Function0<Unit> {
    public final PostHolder postHolder;
    public final PostItemModel commentViewData;

    public ReplyLambda(PostHolder postHolder, PostItemModel postItemModel) {
        super(0);

        this.postHolder = postHolder;
        this.commentViewData = postItemModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        BusProvider.post(new ReplyCommentEvent(this.commentViewData));
        // The event is posted first, then tracking runs, and the pair repeats on every invoke.
        PostHolder.trackClick(this.postHolder, "reply");
        return Unit.INSTANCE;
    }
}
