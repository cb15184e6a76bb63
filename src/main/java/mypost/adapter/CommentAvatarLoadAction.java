package mypost.adapter;

import com.fenrivel.novel.feature.mine.profile.mypost.adapter.CommentViewHolder;
import app.player.callback.AppUtils;
import z.Unit;
import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Plays the bounce animation on the holder's avatar each time it is invoked; it reads no item
 * data.
 */
public final class CommentAvatarLoadAction extends Lambda implements Function0 {
    public final CommentViewHolder holder;

    public CommentAvatarLoadAction(CommentViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {

        AppUtils.animateTranslateBounce(holder.avatar);
        return Unit.INSTANCE;
    }
}
