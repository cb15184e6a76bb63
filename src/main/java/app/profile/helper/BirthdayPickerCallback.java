/*
 * Receives the results of the birthday wheel picker on the profile settings page. A date at or
 * above the age limit runs the same remaining-count and minimum-interval checks as the age-range
 * dialog. When both checks pass, it shows the formatted birthday and stores the date and its
 * derived age range on the presenter. A date below the limit closes the picker and shows a dialog
 * that cannot be cancelled and whose confirm button exits the app. Closing the picker only reports
 * a "close" click.
 */
package app.profile.helper;

import app.account.AccountManager2;
import app.pelnefen.BirthdayPickerListener;
import app.pelnefen.TimePickerView;
import app.settings.ssconfig.AppUtilsKt;
import app.debug.DebugFlags;
import app.debug.DebugSettings;
import analytics.event.Params;
import app.report2.ReportManager;
import app.common.ui.dialog.ConfirmDialogBuilder;
import app.image.LogUtils2;
import support.util.StringOutline;

import com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity;
import com.fenrivel.novel.rpc.model.AgeRange;

import ebooks.reader.mytopia.R;

import java.util.Date;

public final class BirthdayPickerCallback implements BirthdayPickerListener {
    public final ProfileSettingsActivity activity;

    public BirthdayPickerCallback(ProfileSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeAboveAge(Date currentDate) {
        LogUtils2.infoLog("ProfileSettingsActivity", "onTimeAboveAge currentDate=" + currentDate);
        ProfileSettingsPresenter presenter = this.activity.profilePresenter;
        // No remaining changes means a toast and a tracked error, and nothing is stored.
        if (AccountManager2.getInstance().getAgeRemainCount() <= 0) {
            String toast = StringOutline.getAppString(R.string.profile_edit_agerange_popup_savefail_toast_nolefttime,
                    "BaseApplication.getConte\u2026avefail_toast_nolefttime)");
            presenter.profileCallback.showToast(toast);
            presenter.tracker.trackError("profile_edit_agerange_popup_savefail_toast_nolefttime");
        } else {
            int minInterval;
            // Minimum seconds between changes: 86400, or 120 in a debug build with the
            // short-interval setting on.
            if (DebugFlags.isDebug) {
                if (DebugSettings.getInstance().shortAgeInterval) {
                    minInterval = 120;
                } else {
                    minInterval = 86400;
                }
            } else {
                minInterval = 86400;
            }
            if (System.currentTimeMillis() / 1000 - AccountManager2.getInstance().getLastAgeModifyTime() < minInterval) {
                String toast = StringOutline.getAppString(R.string.profile_edit_agerange_popup_savefail_toast_24hour,
                        "BaseApplication.getConte\u2026up_savefail_toast_24hour)");
                presenter.profileCallback.showToast(toast);
                presenter.tracker.trackError("profile_edit_agerange_popup_savefail_toast_24hour");
            } else {
                // The picked date is shown as year-month-day text.
                String birthdayShowStr = AppUtilsKt.formatTime(currentDate.getTime(), "yyyy-MM-dd");
                ProfileSettingsView view = presenter.profileCallback;
                view.showBirthday(birthdayShowStr);
                // Both the derived range and the raw date go on the presenter;
                // BirthdayPopupConsumer reads presenter.birthday as the wheel's starting date when
                // the picker is reopened.
                AgeRange range = AppUtilsKt.getAgeRange(currentDate);
                presenter.ageRange = range;
                presenter.birthday = currentDate;
                presenter.trackAgeRangeClick("next", range);
            }
        }
    }

    @Override
    public void onDialogClosed(Date currentDate) {
        this.activity.profilePresenter.trackAgeRangeClick("close", AgeRange.Unknown);
    }

    @Override
    public void onTimeBelowAge(Date currentDate) {
        LogUtils2.infoLog("ProfileSettingsActivity", "onTimeBelowAge currentDate=" + currentDate);
        // The picker is dismissed first so the ineligible-age dialog does not appear on top of it;
        // the null check covers a picker that was never created.
        TimePickerView picker = this.activity.profileHelper;
        if (picker != null) {
            picker.dismissDialog();
        }

        ProfileSettingsActivity activity = this.activity;
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity);
        builder.setMessage(R.string.login_launch_pelnefen_below13_popup_content);
        builder.setConfirmButton(R.string.login_launch_pelnefen_below13_popup_btn, ConfirmClickListener.INSTANCE);
        // Back presses and outside touches cannot close this dialog, which leaves the confirm
        // button, and that button calls exitApp through ConfirmClickListener.
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.show();
        Params params = new Params();
        params.put("popup_type", "age_date_ineligible");
        params.put("popup_from", "profile_setting_page");
        // Reports the ineligible-age popup as shown from the profile settings page.
        ReportManager.onReport("popup_show", params);
    }
}
