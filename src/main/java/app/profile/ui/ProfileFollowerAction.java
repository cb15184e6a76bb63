/*
 * No-argument lambda that asks the profile fragment to open its follow list in follower mode. The
 * kind of list is chosen by the string key follower passed to openFollowList, and the lambda
 * always returns Unit.
 */
package app.profile.ui;

import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileFollowerAction extends Lambda implements Function0 {
    public final ProfileContentFragment fragment;

    public ProfileFollowerAction(ProfileContentFragment profileContentFragment) {
        super(0);
        this.fragment = profileContentFragment;
    }

    @Override
    public Object invoke() {
        ProfileContentFragment profileContentFragment = this.fragment;
        int defaultTab = ProfileContentFragment.defaultTab;
        profileContentFragment.openFollowList("follower");
        return Unit.INSTANCE;
    }
}
