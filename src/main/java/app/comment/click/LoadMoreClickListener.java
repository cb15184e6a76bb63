/*
 * Click handler for a load-more reply row whose only effect is to hide the soft keyboard using the
 * holder's context.
 */
package app.comment.click;

import android.view.View;

import com.fenrivel.novel.feature.social.comment.holder.AbsReplyLoadMoreHolder;

import app.player.callback.AppUtils;

public final class LoadMoreClickListener implements View.OnClickListener {
    public final AbsReplyLoadMoreHolder holder;

    public LoadMoreClickListener(AbsReplyLoadMoreHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.hideKeyboard(this.holder.getContext2());
    }
}
