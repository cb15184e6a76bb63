/*
 * Keeps each tab's bold and normal labels in step with selection. On every selection it reports an
 * "enter_profile_tab" event with how the tab was entered. It shares the fragment's defaultTabName
 * with TabTapTracker: a tap sets it to "click", and each report resets it to "slide".
 */
package app.profile.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;

import analytics.event.Params;
import app.report2.ReportManager;

import ebooks.reader.mytopia.mine.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileTabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final ProfileContentFragment fragment;

    public ProfileTabSelectionListener(ProfileContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View customView;
        // A null tab or a tab without a custom view skips the label swap. A non-null tab is still
        // reported.
        if (!(tab == null || (customView = tab.getCustomView()) == null)) {
            ((TextView) customView.findViewById(R.id.bold_tab)).setVisibility(View.VISIBLE);
            ((TextView) customView.findViewById(R.id.normal_tab)).setVisibility(View.INVISIBLE);
        }
        // The entry type is read before it is reset below, so this event carries the value set by
        // the last tap.
        String defaultTabNameTest = this.fragment.defaultTabName;
        if (tab != null) {
            int position = tab.getPosition();
            Params tabArgs = new Params();
            // The tab name is the pageFragments key at the tab's position, for example "post".
            tabArgs.put("profile_tab_name", this.fragment.pageFragments.get(position).getFirst());
            tabArgs.put("enter_type", defaultTabNameTest);
            ReportManager.onReport("enter_profile_tab", tabArgs);
            // Example: a tap sets "click", the selection reports "click" and resets the value to
            // "slide", and a later swipe then reports "slide".
            if (!Intrinsics.areEqual(defaultTabNameTest, "slide")) {
                this.fragment.defaultTabName = "slide";
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView;
        if (!(tab == null || (customView = tab.getCustomView()) == null)) {
            ((TextView) customView.findViewById(R.id.bold_tab)).setVisibility(View.INVISIBLE);
            ((TextView) customView.findViewById(R.id.normal_tab)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reselecting the current tab does nothing and sends no event.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
