/*
 * Forwards a click on its view to the follow list activity's onBackPressed, so the view behaves
 * like the system back button.
 */
package app.mine.follow;

import android.view.View;

import com.fenrivel.novel.feature.mine.follow.FollowListActivity;

public final class BackClickListener implements View.OnClickListener {
    public final FollowListActivity activity;

    @Override
    public final void onClick(View view) {
       activity.onBackPressed();
    }

    public BackClickListener(FollowListActivity activity) {
        this.activity = activity;
    }
}
