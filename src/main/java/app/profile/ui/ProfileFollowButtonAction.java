/*
 * Follow handler for the profile header. It vibrates the header's cover container as tap feedback,
 * then asks the profile fragment to follow the profile's user. It matches the floating-title
 * follow handler except for the view it vibrates. If the binding, the header binding or the
 * container is null, only the vibration is skipped and the follow still runs.
 */
package app.profile.ui;

import app.player.callback.AppUtils;
import app.follow.action.FollowAction;

import com.fenrivel.baselib.widget.roundCorners.RoundCornerConstraintLayout;
import com.fenrivel.novel.feature.mine.databinding.FragmentProfileContentBinding;
import com.fenrivel.novel.feature.mine.databinding.LayoutProfileBinding;
import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileFollowButtonAction extends Lambda implements Function0 {
    public final ProfileContentFragment fragment;

    public ProfileFollowButtonAction(ProfileContentFragment profileContentFragment) {
        super(0);
        this.fragment = profileContentFragment;
    }

    @Override
    public Object invoke() {
        LayoutProfileBinding layoutProfileBinding;
        RoundCornerConstraintLayout roundCornerConstraintLayout;
        ProfileContentFragment profileContentFragment = this.fragment;
        int defaultTab = ProfileContentFragment.defaultTab;
        FragmentProfileContentBinding fragmentProfileContentBinding = profileContentFragment.binding;
        if (!(fragmentProfileContentBinding == null || (layoutProfileBinding = fragmentProfileContentBinding.profile) == null || (roundCornerConstraintLayout = layoutProfileBinding.coverContainer) == null)) {
            AppUtils.vibrateView(roundCornerConstraintLayout, 40L);
        }
        // This runs whether or not the vibration happened, so the call does not depend on the
        // views existing.
        this.fragment.toggleFollow(FollowAction.FOLLOW);
        return Unit.INSTANCE;
    }
}
