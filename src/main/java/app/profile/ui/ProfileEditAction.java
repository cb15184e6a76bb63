/*
 * No-argument lambda for the profile edit entry. It reports an edit_profile_page event with
 * clicked_content set to edit, then opens the profile screen through the app navigator, using the
 * fragment's context and a fresh page recorder.
 */
package app.profile.ui;

import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.navigation.AppNavigator;

import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditAction extends Lambda implements Function0 {
    public final ProfileContentFragment fragment;

    public ProfileEditAction(ProfileContentFragment profileContentFragment) {
        super(0);
        this.fragment = profileContentFragment;
    }

    @Override
    public Object invoke() {
        Intrinsics.checkNotNullParameter("edit", "clickedContent");
        Params params = new Params();
        params.put("clicked_content", "edit");
        ReportManager.reportEvent("edit_profile_page", params);
        // The event is reported before this call, so it is sent even if opening the profile fails.
        AppNavigator.openProfile$default(AppNavigator.INSTANCE, this.fragment.getSafeContext(), new PageRecorder(), false, 4);
        return Unit.INSTANCE;
    }
}
