/*
 * Builds each tab's custom view for the profile pager through TabLayoutMediator. The title depends
 * on the page key at that position in the fragment's pageFragments list. A press-feedback handler
 * is attached that records tab taps.
 */
package app.profile.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;

import app.player.callback.AppUtils;
import ebooks.reader.mytopia.mine.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final ProfileContentFragment fragment;

    public ProfileTabConfigurator(ProfileContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Inflating with a null root means the layout's root params are not applied. The tab then
        // sizes the custom view itself.
        LayoutInflater layoutInflater = LayoutInflater.from(this.fragment.requireActivity());
        View view = layoutInflater.inflate(R.layout.item_profile_tab_layout, null);
        String tabTitle = null;
        // Only the key "post" gets the post title. Every other key, including unknown ones, gets
        // the comment title.
        if (Intrinsics.areEqual(this.fragment.pageFragments.get(position).getFirst(), "post")) {
            Context context = this.fragment.getContext();
            // With no context, tabTitle stays null and both labels get empty text.
            if (context != null) {
                Resources res = context.getResources();
                if (res != null) {
                    tabTitle = res.getString(ebooks.reader.mytopia.R.string.profile_post_tab);
                }
            }
        } else {
            Context context = this.fragment.getContext();
            if (context != null) {
                Resources res = context.getResources();
                if (res != null) {
                    tabTitle = res.getString(ebooks.reader.mytopia.R.string.profile_comment_tab);
                }
            }
        }
        ((TextView) view.findViewById(R.id.bold_tab)).setText(tabTitle);
        ((TextView) view.findViewById(R.id.normal_tab)).setText(tabTitle);
        tab.setCustomView(view);
        View tabView = tab.view;
        Intrinsics.checkNotNullExpressionValue(tabView, "tab.view");
        // TabTapTracker runs on a press and sets defaultTabName to "click" when this tab is not
        // already selected. That value is reported by ProfileTabSelectionListener.
        app.util2.AppUtils.bindPressFeedback(tabView, new TabTapTracker(tab, this.fragment), 0, 0.0f, 0, null, null, 60);
    }
}
