/*
 * Observes the following count, copies each new value into the FOLLOWING tab item, and has the
 * activity redraw that tab's title. The item is looked up by FollowTab.FOLLOWING.ordinal(), so
 * tabItems must follow the enum's order.
 */
package app.mine.follow;

import androidx.lifecycle.Observer;

import app.follow.tab.FollowTab;

import com.fenrivel.novel.feature.mine.follow.FollowListActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FollowingCountObserver<T> implements Observer {
    public final FollowListActivity activity;

    @Override
    public void onChanged(Object value) {
        Long count = (Long) value;
        List<FollowListActivity.FollowTabItem> tabItems = this.activity.tabItems;
        FollowTab tab = FollowTab.FOLLOWING;
        FollowListActivity.FollowTabItem item = tabItems.get(tab.ordinal());
        // A null count throws here, before the item is changed.
        Intrinsics.checkNotNullExpressionValue(count, "count");
        item.count = count;
        FollowListActivity.updateTabTitles(this.activity, item.tabView, count, tab);
    }

    public FollowingCountObserver(FollowListActivity activity) {
        this.activity = activity;
    }
}
