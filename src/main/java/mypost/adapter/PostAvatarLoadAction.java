/*
 * A zero-argument Kotlin callback bound to one post row; each invoke passes that row's avatar view
 * to AppUtils.animateTranslateBounce and returns Unit.
 */
package mypost.adapter;

import com.fenrivel.novel.feature.mine.profile.mypost.adapter.PostViewHolder;
import app.player.callback.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostAvatarLoadAction extends Lambda implements Function0 {
    public final PostViewHolder holder;

    public PostAvatarLoadAction(PostViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {

        // The holder passed to the constructor supplies the view, so the animation always targets
        // that row.
        AppUtils.animateTranslateBounce(holder.avatar);
        return Unit.INSTANCE;
    }
}
