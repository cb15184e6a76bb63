/*
 * Handles the server reply to an age-range change from the profile settings item. On success it
 * stores the submitted range on the holder, shows its formatted text in the hint view, dismisses
 * the dialog if one was given and logs the verify statuses. On error it maps the code to a toast
 * message, and reports the two age-range limit cases through the item's helper before showing
 * them.
 */
package app.mine.menu.items;

import app.account.AccountManager;
import app.image.LogUtils;
import app.image.ToastUtils;
import app.pelnefen.dialog.AgeInfoProvider;

import com.fenrivel.novel.pages.mine.settings.item.PelneFenItem;
import com.fenrivel.novel.pages.mine.settings.item.PelneFenItem$PelneFenItemItemFactory$createHolder$1;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.ProfileVerifyStatus;
import com.fenrivel.novel.user.model.AcctUserModel;

import ebooks.reader.mytopia.R;

public final class AgeRangeModifyListener implements AccountManager.ProfileCallback {

    /**
     * View holder whose stored range and hint view are updated on success.
     */
    public final PelneFenItem$PelneFenItemItemFactory$createHolder$1 holder;
    /**
     * The range that was submitted, applied to the holder only once the server accepts it.
     */
    public final AgeRange ageRange;
    public final AgeInfoProvider callback;
    public final PelneFenItem item;

    public AgeRangeModifyListener(PelneFenItem$PelneFenItemItemFactory$createHolder$1 holder,
                                  AgeRange ageRange, AgeInfoProvider callback,
                                  PelneFenItem item) {
        this.holder = holder;
        this.ageRange = ageRange;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onProfileModified(AcctUserModel userModel, ProfileVerifyStatus nameFastVerifyStatus,
                                  ProfileVerifyStatus avatarFastVerifyStatus) {
        // The holder is written only here, after success, so a failed request leaves the old value
        // on screen.
        holder.ageRange = ageRange;
        // Formatting reads holder.ageRange, so the assignment above must come first.
        String formatAgeRange = holder.formatAgeRange(holder.ageRange);
        holder.forwardHintView.setText(formatAgeRange);
        // A null callback is allowed; the dismiss step is then skipped.
        if (callback != null) {
            callback.dismissDialog();
        }
        LogUtils.infoLog("PelneFenItem", "OnProfileSettingModifyListener succeed! nameVerifyStatus="
                + nameFastVerifyStatus + " avatarVerifyStatus=" + avatarFastVerifyStatus);
    }

    @Override
    public void onError(int errorCode, String message) {
        // Any code not matched below keeps this generic submit-failed message.
        int errorResId = R.string.common_submit_failed_toast;
        // A duplicate-username code maps to the nickname same-name message.
        if (errorCode == ApiErrorCode.USERAPI_DUP_USERNAME_ERROR.getValue()) {
            errorResId = R.string.profile_edit_nickname_samename_failed_toast;
        } else if (errorCode == ApiErrorCode.USERAPI_SET_AGE_RANGE_OVER_CNT_ERROR.getValue()) {
            // The report key is the same as the resource name of the toast that follows.
            item.helper.reportToast("profile_edit_agerange_popup_savefail_toast_nolefttime");
            errorResId =  R.string.profile_edit_agerange_popup_savefail_toast_nolefttime;
        } else if (errorCode == ApiErrorCode.USERAPI_SET_AGE_RANGE_TOO_FREQUENT_ERROR.getValue()) {
            item.helper.reportToast("profile_edit_agerange_popup_savefail_toast_24hour");
            errorResId =  R.string.profile_edit_agerange_popup_savefail_toast_24hour;
        }
        ToastUtils.showResToast(errorResId);
    }

}
