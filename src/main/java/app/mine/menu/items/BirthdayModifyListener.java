/*
 * Handles the server reply to a birthday change from the profile settings item. On success it
 * stores the submitted birthday together with its age range on the holder, shows the date in
 * yyyy-MM-dd form in the hint view, dismisses the picker if one was given and logs the verify
 * statuses. On error it maps the code to a toast, reporting the two age-range limit cases through
 * the item's helper first.
 */
package app.mine.menu.items;

import app.account.AccountManager;
import app.image.LogUtils;
import app.image.ToastUtils;
import app.pelnefen.TimePickerView;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.pages.mine.settings.item.PelneFenItem;
import com.fenrivel.novel.pages.mine.settings.item.PelneFenItem$PelneFenItemItemFactory$createHolder$1;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.ProfileVerifyStatus;
import com.fenrivel.novel.user.model.AcctUserModel;

import ebooks.reader.mytopia.R;

import java.util.Date;

public final class BirthdayModifyListener implements AccountManager.ProfileCallback {

    public final PelneFenItem$PelneFenItemItemFactory$createHolder$1 holder;
    /**
     * Birthday and range are submitted as a pair and applied together only after success.
     */
    public final Date birthday;
    public final AgeRange ageRange;
    public final TimePickerView callback;
    public final PelneFenItem item;

    public BirthdayModifyListener(PelneFenItem$PelneFenItemItemFactory$createHolder$1 holder,
                                  Date birthday, AgeRange ageRange, TimePickerView callback,
                                  PelneFenItem item) {
        this.holder = holder;
        this.birthday = birthday;
        this.ageRange = ageRange;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onProfileModified(AcctUserModel userModel, ProfileVerifyStatus nameFastVerifyStatus,
                                  ProfileVerifyStatus avatarFastVerifyStatus) {
        // Both fields are set together so the holder's birthday and range come from the same
        // request.
        holder.birthday = birthday;
        holder.ageRange = ageRange;

        // Passes the epoch milliseconds with the yyyy-MM-dd pattern; birthday must be non-null
        // here, since getTime is called on it.
        String formatBirthday = AppUtilsKt.formatMonthDayYear(holder.birthday.getTime(), "yyyy-MM-dd");
        holder.forwardHintView.setText(formatBirthday);
        // A null picker is allowed; the dismiss step is then skipped.
        if (callback != null) {
            callback.dismissDialog();
        }
        LogUtils.infoLog("PelneFenItem", "OnProfileSettingModifyListener succeed! nameVerifyStatus="
                + nameFastVerifyStatus + " avatarVerifyStatus=" + avatarFastVerifyStatus);
    }

    @Override
    public void onError(int errorCode, String message) {
        // This mapping is the same as the age-range listener's, so both show the same toast for
        // the same code.
        int errorResId = R.string.common_submit_failed_toast;
        if (errorCode == ApiErrorCode.USERAPI_DUP_USERNAME_ERROR.getValue()) {
            errorResId = R.string.profile_edit_nickname_samename_failed_toast;
        } else if (errorCode == ApiErrorCode.USERAPI_SET_AGE_RANGE_OVER_CNT_ERROR.getValue()) {
            item.helper.reportToast("profile_edit_agerange_popup_savefail_toast_nolefttime");
            errorResId =  R.string.profile_edit_agerange_popup_savefail_toast_nolefttime;
        } else if (errorCode == ApiErrorCode.USERAPI_SET_AGE_RANGE_TOO_FREQUENT_ERROR.getValue()) {
            item.helper.reportToast("profile_edit_agerange_popup_savefail_toast_24hour");
            errorResId =  R.string.profile_edit_agerange_popup_savefail_toast_24hour;
        }
        ToastUtils.showResToast(errorResId);
    }

}
