/*
 * App bar offset listener that passes scroll progress to the profile fragment. The offset is 0
 * when the bar is fully expanded and negative while it collapses, so it is negated into a
 * non-negative distance. Updates are ignored until the first-load state machine reaches
 * FIRST_LOAD_COMPLETE.
 */
package app.profile.ui;

import com.google.android.material.appbar.AppBarLayout;
import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;

import app.profile.firstload.FirstLoadStage;

public final class ProfileOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ProfileContentFragment fragment;

    public ProfileOffsetListener(ProfileContentFragment profileContentFragment) {
        this.fragment = profileContentFragment;
    }

    @Override
    // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        ProfileContentFragment profileContentFragment = this.fragment;
        int defaultTab = ProfileContentFragment.defaultTab;
        if (profileContentFragment.getStateMachine().currentStage == FirstLoadStage.FIRST_LOAD_COMPLETE) {
            this.fragment.updateScrollEffects(-i);
        }
    }
}
