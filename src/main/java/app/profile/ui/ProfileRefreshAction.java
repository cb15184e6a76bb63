/*
 * No-argument lambda that asks the profile fragment to show its block dialog and returns Unit. It
 * holds no state beyond the fragment it was built with.
 */
package app.profile.ui;

import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileRefreshAction extends Lambda implements Function0 {
    public final ProfileContentFragment fragment;

    public ProfileRefreshAction(ProfileContentFragment profileContentFragment) {
        super(0);
        this.fragment = profileContentFragment;
    }

    @Override
    public Object invoke() {
        ProfileContentFragment profileContentFragment = this.fragment;
        int defaultTab = ProfileContentFragment.defaultTab;
        profileContentFragment.showBlockDialog();
        return Unit.INSTANCE;
    }
}
