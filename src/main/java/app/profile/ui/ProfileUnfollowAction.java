/*
 * No-argument lambda that asks the profile fragment to unfollow the profile's user by passing
 * FollowAction.UNFOLLOW to toggleFollow. Unlike the follow handlers, it gives no vibration
 * feedback, and it always returns Unit.
 */
package app.profile.ui;

import app.follow.action.FollowAction;

import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileUnfollowAction extends Lambda implements Function0 {
    public final ProfileContentFragment fragment;

    public ProfileUnfollowAction(ProfileContentFragment profileContentFragment) {
        super(0);
        this.fragment = profileContentFragment;
    }

    @Override
    public Object invoke() {
        ProfileContentFragment profileContentFragment = this.fragment;
        FollowAction followAction = FollowAction.UNFOLLOW;
        int defaultTab = ProfileContentFragment.defaultTab;
        profileContentFragment.toggleFollow(followAction);
        return Unit.INSTANCE;
    }
}
