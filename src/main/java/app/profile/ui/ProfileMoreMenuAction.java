/*
 * Handles a tap on the floating title bar's more icon. It first reports a click_profile_page event
 * about the viewed user, then relabels the fragment's report popup and shows it as a drop-down
 * under that icon. The view model supplies the user id and the author, host and blocked flags,
 * while the fragment supplies the entry page, the binding and the popup. A null popup means
 * nothing is shown. If the trailing icon cannot be reached, the label is still updated but the
 * popup stays hidden.
 */
package app.profile.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import app.player.callback.AppUtils;
import analytics.event.Params;
import app.report2.ReportManager;
import feature.mine.report.dialogs.ReportMenuPopup;

import com.fenrivel.novel.feature.mine.databinding.FragmentProfileContentBinding;
import com.fenrivel.novel.feature.mine.databinding.LayoutFloatTitleBinding;
import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileMoreMenuAction extends Lambda implements Function0 {
    public final ProfileContentFragment fragment;

    public ProfileMoreMenuAction(ProfileContentFragment profileContentFragment) {
        super(0);
        this.fragment = profileContentFragment;
    }

    @Override
    public Object invoke() {
        LayoutFloatTitleBinding layoutFloatTitleBinding;
        ProfileContentFragment profileContentFragment = this.fragment;
        int defaultTab = ProfileContentFragment.defaultTab;
        String userId = profileContentFragment.getProfileContentViewModel().currentUserId;
        String enterFromPage = profileContentFragment.enterFromPage;
        // isHost starts at 1 and drops to 0 when isHost() is false, so it uses the same 0/1
        // encoding as isAuthor in the report.
        int isHost = 1;
        int isAuthor = profileContentFragment.getProfileContentViewModel().isAuthor() ? 1 : 0;
        if (!profileContentFragment.getProfileContentViewModel().isHost()) {
            isHost = 0;
        }
        // Both values must be non-null here; a null user id or entry page throws before any event
        // is reported.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(enterFromPage, "enterFromPage");
        Intrinsics.checkNotNullParameter("more", "clickedContent");
        Params params = new Params();
        params.put("user_id", userId);
        params.put("enter_from", enterFromPage);
        params.put("is_author", isAuthor);
        params.put("is_host", isHost);
        params.put("clicked_content", "more");
        ReportManager.reportEvent("click_profile_page", params);
        ReportMenuPopup reportMenuPopup = profileContentFragment.shareDialog;
        if (reportMenuPopup != null) {
            View view = null;
            // The block entry label follows the current state: a blocked user gets the unblock
            // string and any other user gets the block string, so one popup serves both actions.
            if (profileContentFragment.getProfileContentViewModel().isBlocked()) {
                TextView textView2 = (TextView) reportMenuPopup.getContentView().findViewById(ebooks.reader.mytopia.mine.R.id.block_name);
                if (textView2 != null) {
                    Activity activity = reportMenuPopup.activity;
                    Resources resources;
                    // If the popup has no activity or resources, the label is cleared by setting
                    // null rather than left stale.
                    textView2.setText((activity == null || (resources = activity.getResources()) == null) ? null : resources.getString(ebooks.reader.mytopia.R.string.profile_unblock));
                }
            } else {
                TextView textView3 = (TextView) reportMenuPopup.getContentView().findViewById(ebooks.reader.mytopia.mine.R.id.block_name);
                if (textView3 != null) {
                    Activity activity = reportMenuPopup.activity;
                    Resources resources;
                    textView3.setText((activity == null || (resources = activity.getResources()) == null) ? null : resources.getString(ebooks.reader.mytopia.R.string.profile_block));
                }
            }
            FragmentProfileContentBinding fragmentProfileContentBinding = profileContentFragment.binding;
            if (!(fragmentProfileContentBinding == null || (layoutFloatTitleBinding = fragmentProfileContentBinding.floatTitle) == null)) {
                view = layoutFloatTitleBinding.trailingIcon;
            }
            if (view != null) {
                // Measuring with unspecified specs yields the popup's natural width before it is
                // shown, and the x offset below needs that width.
                reportMenuPopup.getContentView().measure(0, 0);
                // The x offset lines up the popup's right edge with the icon's right edge, then
                // shifts it right by 4dp converted to pixels. For example, an icon width of 96 and
                // a popup width of 300 give -204 plus that shift.
                reportMenuPopup.showAsDropDown(view, (view.getWidth() - reportMenuPopup.getContentView().getMeasuredWidth()) + AppUtils.dpToPx(reportMenuPopup.activity, 4.0f), 0);
            }
        }
        return Unit.INSTANCE;
    }
}
