/*
 * Retry handler for the profile page's error layout. It reads the ordinal of the first-load state
 * machine's current stage and sends the matching event: ordinal 3 sends event 3, ordinal 6 sends
 * event 7, and any other stage only writes a debug log.
 */
package app.profile.ui;

import app.image.LogUtils2;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;

public final class ProfileRetryListener implements CommonLayout.OnErrorClickListener {
    public final ProfileContentFragment fragment;

    public ProfileRetryListener(ProfileContentFragment profileContentFragment) {
        this.fragment = profileContentFragment;
    }

    @Override
    // com.fenrivel.baselib.widget.CommonLayout.OnErrorClickListener
    public final void onRetryClick() {
        ProfileContentFragment profileContentFragment = this.fragment;
        int defaultTab = ProfileContentFragment.defaultTab;
        int ordinal = profileContentFragment.getStateMachine().currentStage.ordinal();
        // Ordinals follow the declaration order of the stage enum, so reordering its constants
        // changes which branch runs.
        if (ordinal != 3) {
            if (ordinal != 6) {
                LogUtils2.debugLog("ProfileContentFragment", "unknown error state");
                return;
            }
            this.fragment.getStateMachine().sendEvent(7);
            return;
        }
        this.fragment.getStateMachine().sendEvent(3);
    }
}
