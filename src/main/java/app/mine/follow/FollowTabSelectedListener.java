/*
 * Keeps each tab's bold and normal labels in step with selection, and reports an enter_follow_page
 * event when a tab becomes selected. It shares pageSource with the activity and
 * FollowTabConfigurator. The configurator sets pageSource to click on a press; this listener sends
 * it as enter_type and then switches it to slide, so later selections made without a press report
 * slide.
 */
package app.mine.follow;

import android.view.View;
import android.widget.TextView;

import analytics.event.Params;

import app.report2.ReportManager;

import com.google.android.material.tabs.TabLayout;
import com.fenrivel.novel.feature.mine.follow.FollowListActivity;

import ebooks.reader.mytopia.mine.R;

import kotlin.jvm.internal.Intrinsics;

public final class FollowTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final FollowListActivity activity;

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                ((TextView) customView.findViewById(R.id.bold_tab)).setVisibility(View.VISIBLE);
                ((TextView) customView.findViewById(R.id.normal_tab)).setVisibility(View.INVISIBLE);
            }
        }

        if (tab != null) {
            int tabIndex = tab.getPosition();
            FollowListActivity followActivity = this.activity;
            // In the default entry only the start tab is reported
            if (!Intrinsics.areEqual(followActivity.pageSource, "default") || tabIndex == followActivity.getStartPosition()) {
                String userId = followActivity.getFollowViewModel().currentUserId;
                String enterType = followActivity.pageSource;
                String pageName = followActivity.tabItems.get(tabIndex).tabName.getTab();
                int isAuthor = followActivity.getFollowViewModel().needRefresh ? 1 : 0;
                int isHost = followActivity.getFollowViewModel().isCurrentUser() ? 1 : 0;
                Params params = new Params();
                params.put("user_id", userId);
                params.put("enter_type", enterType);
                params.put("page_name", pageName);
                params.put("is_author", isAuthor);
                params.put("is_host", isHost);
                ReportManager.reportEvent("enter_follow_page", params);
                if (!Intrinsics.areEqual(followActivity.pageSource, "slide")) {
                    followActivity.pageSource = "slide";
                }
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                ((TextView) customView.findViewById(R.id.bold_tab)).setVisibility(View.INVISIBLE);
                ((TextView) customView.findViewById(R.id.normal_tab)).setVisibility(View.VISIBLE);
            }
        }

    }

    public FollowTabSelectedListener(FollowListActivity activity) {
        this.activity = activity;
    }
}
