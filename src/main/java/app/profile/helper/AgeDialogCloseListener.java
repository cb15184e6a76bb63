/*
 * Handles the close button of the age-range dialog by reporting a "close" click to the presenter's
 * tracker; it changes no profile state and does not dismiss the dialog itself.
 */
package app.profile.helper;

import app.pelnefen.dialog.AgeInfoProvider;

import com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity;
import com.fenrivel.novel.rpc.model.AgeRange;

public final class AgeDialogCloseListener implements AgeInfoProvider.AgeSelectDialogListener {
    public final ProfileSettingsActivity activity;

    public AgeDialogCloseListener(ProfileSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClicked(AgeInfoProvider v, Object arg) {
        ProfileSettingsPresenter presenter = this.activity.profilePresenter;
        // Unknown is reported whatever range the dialog had selected when it was closed.
        AgeRange ageRange = AgeRange.Unknown;
        // 2 is the default-argument mask
        ProfileSettingsTracker.reportAgeRangeClick(presenter.tracker, "close", null, ageRange, 2);
    }
}
