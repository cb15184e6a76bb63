/*
 * Click listener for the load-more holder; it only hides the soft keyboard and starts no loading
 * itself.
 */
package app.comment.authorspeak.holder;

import android.view.View;

import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakLoadMoreHolder;

import app.player.callback.AppUtils;

public final class LoadMoreClickListener implements View.OnClickListener {

    public final AuthorSpeakLoadMoreHolder holder;

    public LoadMoreClickListener(AuthorSpeakLoadMoreHolder authorSpeakLoadMoreHolder) {
        this.holder = authorSpeakLoadMoreHolder;
    }

    @Override
    public final void onClick(View view) {
        // The keyboard is hidden using the holder's context, not the clicked view.
        AppUtils.hideKeyboard(this.holder.getContext2());
    }
}
