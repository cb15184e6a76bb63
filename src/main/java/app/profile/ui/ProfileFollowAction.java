/*
 * Follow handler for the floating title bar. It vibrates that bar's follow button as tap feedback,
 * then asks the profile fragment to follow the profile's user. The vibration is skipped when the
 * view binding, the float title binding or the button is null, for example after the fragment's
 * views are gone, but the follow request still goes out.
 */
package app.profile.ui;

import app.player.callback.AppUtils;
import app.follow.action.FollowAction;

import com.fenrivel.baselib.widget.roundCorners.RoundCornerFrameLayout;
import com.fenrivel.novel.feature.mine.databinding.FragmentProfileContentBinding;
import com.fenrivel.novel.feature.mine.databinding.LayoutFloatTitleBinding;
import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileFollowAction extends Lambda implements Function0 {
    public final ProfileContentFragment fragment;

    public ProfileFollowAction(ProfileContentFragment profileContentFragment) {
        super(0);
        this.fragment = profileContentFragment;
    }

    @Override
    public Object invoke() {
        LayoutFloatTitleBinding layoutFloatTitleBinding;
        RoundCornerFrameLayout roundCornerFrameLayout;
        ProfileContentFragment profileContentFragment = this.fragment;
        int defaultTab = ProfileContentFragment.defaultTab;
        FragmentProfileContentBinding fragmentProfileContentBinding = profileContentFragment.binding;
        if (!(fragmentProfileContentBinding == null || (layoutFloatTitleBinding = fragmentProfileContentBinding.floatTitle) == null || (roundCornerFrameLayout = layoutFloatTitleBinding.followButton) == null)) {
            // Feedback only touches the view, and it runs before the follow toggle so the tap is
            // felt at once.
            AppUtils.vibrateView(roundCornerFrameLayout, 40L);
        }
        this.fragment.toggleFollow(FollowAction.FOLLOW);
        return Unit.INSTANCE;
    }
}
