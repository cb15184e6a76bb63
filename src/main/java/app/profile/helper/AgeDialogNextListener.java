/*
 * Handles the "next" button of the age-range dialog. It checks that the account may still change
 * its age, then stores the chosen range on the presenter, shows its label, reports the click and
 * dismisses the dialog. AccountManager2 supplies two guards: a remaining change count and a
 * minimum time since the last change. Each guard shows a toast and tracks an error when it fails.
 * Whenever the range is not accepted the dialog stays open, so the user can pick again or close
 * it.
 */
package app.profile.helper;

import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import app.account.AccountManager2;
import app.pelnefen.dialog.AgeInfoProvider;
import app.debug.DebugFlags;
import app.debug.DebugSettings;
import app.image.LogUtils2;
import support.util.StringOutline;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity;
import com.fenrivel.novel.rpc.model.AgeRange;

import ebooks.reader.mytopia.R;

public final class AgeDialogNextListener implements AgeInfoProvider.AgeSelectDialogListener {
    public final ProfileSettingsActivity activity;

    public AgeDialogNextListener(ProfileSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClicked(AgeInfoProvider v, Object arg) {
        // The dialog passes the selected range as an untyped argument; any value that is not an
        // AgeRange fails this cast with ClassCastException.
        AgeRange ageRange = (AgeRange) arg;
        String msg = "onButtonClicked ageRange=" + ageRange;
        boolean saved = false;
        LogUtils2.infoLog("ProfileSettingsActivity", msg);
        ProfileSettingsPresenter presenter = this.activity.profilePresenter;
        // NoFilter and Unknown skip everything with saved still false, so nothing is stored and
        // the dialog stays open.
        if (ageRange != AgeRange.NoFilter && ageRange != AgeRange.Unknown) {
            // A remaining count of zero or below blocks the save.
            if (AccountManager2.getInstance().getAgeRemainCount() <= 0) {
                String toast = StringOutline.getAppString(R.string.profile_edit_agerange_popup_savefail_toast_nolefttime,
                        "BaseApplication.getConte\u2026avefail_toast_nolefttime)");
                presenter.profileCallback.showToast(toast);
                presenter.tracker.trackError("profile_edit_agerange_popup_savefail_toast_nolefttime");
            } else {
                int minInterval;
                // The interval is in seconds: one day normally, or 120 seconds only in a debug
                // build with the short-interval setting on.
                if (DebugFlags.isDebug) {
                    if (DebugSettings.getInstance().shortAgeInterval) {
                        minInterval = 120;
                    } else {
                        minInterval = 86400;
                    }
                } else {
                    minInterval = 86400;
                }
                // The current time is converted from milliseconds to seconds before the stored
                // modify time is subtracted. With 86400 as the limit, a change made 3600 seconds
                // ago is rejected, while one made 90000 seconds ago passes.
                if (System.currentTimeMillis() / 1000 - AccountManager2.getInstance().getLastAgeModifyTime() < minInterval) {
                    String toast = StringOutline.getAppString(R.string.profile_edit_agerange_popup_savefail_toast_24hour,
                            "BaseApplication.getConte\u2026up_savefail_toast_24hour)");
                    presenter.profileCallback.showToast(toast);
                    presenter.tracker.trackError("profile_edit_agerange_popup_savefail_toast_24hour");
                } else {
                    presenter.ageRange = ageRange;
                    ProfileSettingsView view = presenter.profileCallback;
                    Resources resources = BaseApplication.getContext().getResources();
                    String string;
                    // cases follow the declaration order of AgeRange
                    switch (ageRange.ordinal()) {
                        case 2:
                            {
                                // This case's label depends on the region: the 16 label when the
                                // teen range option is enabled, otherwise the 18 label.
                                if (app.region.RegionManager.getInst().isTeenAgeRangeEnabled()) {
                                    string = resources.getString(R.string.pelnefen_agerange_16);
                                } else {
                                    string = resources.getString(R.string.agerange_18);
                                }
                                break;
                            }
                        case 3:
                            string = resources.getString(R.string.agerange_18_24);
                            break;
                        case 4:
                            string = resources.getString(R.string.agerange_25_29);
                            break;
                        case 5:
                            string = resources.getString(R.string.agerange_30_34);
                            break;
                        case 6:
                            string = resources.getString(R.string.agerange_35_39);
                            break;
                        case 7:
                            string = resources.getString(R.string.agerange_40);
                            break;
                        case 9:
                            string = resources.getString(R.string.login_edit_age_default);
                            break;
                        // Any ordinal without a case, including 0, 1 and 8, gets an empty label.
                        default:
                            string = "";
                            break;
                    }
                    // GreaterEqual_18 is drawn in gray (color_888888), and every other range in
                    // black.
                    view.showAgeRange(string,
                            ageRange == AgeRange.GreaterEqual_18
                            ? ContextCompat.getColor(BaseApplication.getContext(), R.color.color_888888)
                            : ContextCompat.getColor(BaseApplication.getContext(), R.color.color_black));
                    // 2 is the default-argument mask
                    ProfileSettingsTracker.reportAgeRangeClick(presenter.tracker, "next", null, ageRange, 2);
                    // saved becomes true only on this path, after both guards have passed.
                    saved = true;
                }
            }
        }
        if (saved) {
            AgeInfoProvider dialog = this.activity.dialogHelper;
            // The dialog is dismissed only if the activity still holds a reference to it.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
