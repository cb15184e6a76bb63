/*
 * Configures each follow-list tab as TabLayoutMediator attaches it, installing the prebuilt custom
 * view from the activity's tabItems and binding press feedback to the tab. The press callback
 * works out whether the tab is selected from the bold_tab visibility that
 * FollowTabSelectedListener toggles. A press on an unselected tab sets the activity's pageSource
 * to click, and that listener then reports it and resets it.
 */
package app.mine.follow;

import android.view.View;
import android.widget.TextView;

import app.player.callback.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenrivel.novel.feature.mine.follow.FollowListActivity;

import ebooks.reader.mytopia.mine.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FollowTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final FollowListActivity activity;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            // tabItems is indexed by tab position, so its order must match the pages and its size
            // must cover every position.
            tab.setCustomView(this.activity.tabItems.get(position).tabView);
            TabLayout.TabView tabView = tab.view;
            Intrinsics.checkNotNullExpressionValue(tabView, "tab.view");
            AppUtils.bindPressFeedback$default(tabView, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    TextView boldTab = (TextView) tab.view.findViewById(R.id.bold_tab);
                    boolean selected;
                    // A missing bold_tab view counts as unselected.
                    if (boldTab != null && boldTab.getVisibility() == View.VISIBLE) {
                        selected = true;
                    } else {
                        selected = false;
                    }
                    // A press on a tab that is not yet selected counts as a click entry
                    if (!selected) {
                        activity.pageSource = "click";
                    }
                    return Unit.INSTANCE;
                }
            }, 0, 0.0F, 0, null, null, 60);
    }

    public FollowTabConfigurator(FollowListActivity activity) {
        this.activity = activity;
    }
}
