/*
 * Function0 that, on each invoke, posts a new ReplyCommentEvent built from the PostPageState
 * captured at construction to the message bus and returns Unit. The target is fixed, so repeated
 * calls post events for the same page state.
 */
package app.social.post.listener;

import com.ss.android.messagebus.BusProvider;

import app.comment.event.ReplyCommentEvent;
import post.model.PostPageState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostEventPoster extends Lambda<Unit> implements Function0<Unit> {
    public final PostPageState target;

    public PostEventPoster(PostPageState postPageState) {
        super(0);
        this.target = postPageState;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public Unit invoke() {
        BusProvider.post(new ReplyCommentEvent(this.target));
        return Unit.INSTANCE;
    }
}
