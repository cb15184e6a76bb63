/*
 * A zero-argument Kotlin callback bound to one comment row; each invoke passes that row's avatar
 * view to AppUtils.animateTranslateBounce and returns Unit.
 */
package mypost.adapter;

import com.fenrivel.novel.feature.mine.profile.mypost.adapter.CommentViewHolder;
import app.player.callback.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentAvatarLoadAction extends Lambda implements Function0 {
    public final CommentViewHolder holder;

    public CommentAvatarLoadAction(CommentViewHolder holder) {
        // super(0) sets the Lambda arity to zero, matching Function0.
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {

        AppUtils.animateTranslateBounce(holder.avatar);
        return Unit.INSTANCE;
    }
}
