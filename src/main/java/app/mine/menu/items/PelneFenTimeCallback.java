/*
 * Handles results from the birthday wheel picker on the profile age row. onTimeAboveAge runs the
 * same remaining-count and interval checks as the range dialog. It then either just closes the
 * picker, when the stored birthday was picked, or saves the date with its derived range through
 * BirthdayModifyListener. onTimeBelowAge closes the picker, shows a popup whose only button exits
 * the app, and reports popup_show. The picker is read from the holder, where PelneFenPopupAction
 * stored it.
 */
package app.mine.menu.items;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.mine.settings.item.PelneFenItem;
import com.fenrivel.novel.pages.mine.settings.item.PelneFenItem$PelneFenItemItemFactory$createHolder$1;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.user.model.AcctUserModel;

import analytics.event.Params;
import app.account.AccountManager2;
import app.pelnefen.BirthdayPickerListener;
import app.pelnefen.TimePickerView;
import app.common.ui.dialog.ConfirmDialogBuilder;
import app.debug.DebugFlags;
import app.debug.DebugSettings;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;

import ebooks.reader.mytopia.R;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class PelneFenTimeCallback implements BirthdayPickerListener {
    public final PelneFenItem$PelneFenItemItemFactory$createHolder$1 holder;

    @Override
    public void onTimeAboveAge(Date currentDate) {
        Intrinsics.checkNotNullParameter(currentDate, "currentDate");
        LogUtils2.infoLogAlt("PelneFenItem", "onTimeAboveAge currentDate=" + currentDate);
        PelneFenItem$PelneFenItemItemFactory$createHolder$1 currentHolder = this.holder;
        // May be null. It is null-checked before dismissing and passed as is to
        // BirthdayModifyListener.
        TimePickerView picker = currentHolder.presenter;
        Intrinsics.checkNotNullParameter(currentDate, "birthdayDate");
        // With no edits left, the choice is dropped and the picker stays open.
        if(AccountManager2.getInstance().getAgeRemainCount() <= 0) {
            String message = BaseApplication
                    .getAppContext().getResources().getString(R.string.profile_edit_agerange_popup_savefail_toast_nolefttime);
            Intrinsics.checkNotNullExpressionValue(message, "BaseApplication.getConte\u2026avefail_toast_nolefttime)");
            ToastUtils.showTextToast(message);
        }else{
            // Minimum seconds between age edits; shortened when the debug setting is on.
            int interval;
        // 120 seconds applies only when both the verbose flag and rpcBoe are on. Every other case
        // uses 86400 seconds, one day.
        if (DebugFlags.verboseEnabled) {
            if (DebugSettings.getInstance().rpcBoe) {
                interval = 120;
            } else {
                interval = 86400;
            }
        } else {
            interval = 86400;
        }

        // With the 120-second interval, an account created 100 seconds ago is refused, and one
        // created 200 seconds ago goes on to the save.
        if ((System.currentTimeMillis() / (long) 1000 - AccountManager2.getInstance().getUserCreateTime()) < interval) {
            String message = BaseApplication.getAppContext().getResources()
                    .getString(R.string.profile_edit_agerange_popup_savefail_toast_24hour);
            Intrinsics.checkNotNullExpressionValue(message, "BaseApplication.getConte\u2026up_savefail_toast_24hour)");
            ToastUtils.showTextToast(message);
        }else { AgeRange newAgeRange = AppUtilsKt.getAgeRange(currentDate);
            // Intrinsics.areEqual uses Date.equals, which compares milliseconds. A null stored
            // birthday never matches, so that case goes to the save.
            if (Intrinsics.areEqual(currentHolder.birthday, currentDate)) {
                if (picker!=null) {
                    picker.dismissDialog();
                }
            } else {
                // The change is reported before setProfilePelneFen is called.
                PelneFenItem.reportAgeChange(currentHolder.item, currentHolder.ageRange.getValue(), newAgeRange.getValue());
                AcctUserModel userModel = AccountManager2.getInstance().getUserModel();
                Intrinsics.checkNotNullExpressionValue(newAgeRange, "newAgeRange");
                userModel.setAgeRange(newAgeRange);
                String birthdayText = AppUtilsKt.formatDate(currentDate, "yyyy-MM-dd");
                Intrinsics.checkNotNullExpressionValue(birthdayText, "dateToString(it, birthdayDateFormatType)");
                userModel.setBirthday(birthdayText);
                // BirthdayModifyListener gets the holder, the new date and range, the picker and
                // the item to handle the save's reply.
                AccountManager2.getInstance().setProfilePelneFen(userModel,new BirthdayModifyListener(currentHolder,currentDate,newAgeRange,picker,currentHolder.item));
            }
        }}
    }

    @Override
    public void onTimeBelowAge(Date currentDate) {
        Intrinsics.checkNotNullParameter(currentDate, "currentDate");
        LogUtils2.infoLogAlt("PelneFenItem", "onTimeBelowAge currentDate=" + currentDate);
        // The picker is closed first so it and the popup are not open together.
        TimePickerView picker = this.holder.presenter;
        if (picker!=null) {
            picker.dismissDialog();
        }

        AbsRecyclerViewHolder viewHolder = this.holder;
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(viewHolder.getContext2());
        builder.setMessage(R.string.login_launch_pelnefen_below13_popup_content);
        // Both cancel flags are turned off, so this button, which exits the app, is the intended
        // way out of the popup.
        builder.setConfirmButton(R.string.login_launch_pelnefen_below13_popup_btn, PopupCloseListener.INSTANCE);
        builder.canceledOnTouchOutside = false;
        builder.cancelable = false;
        builder.show();
        Intrinsics.checkNotNullParameter("profile_setting_page","from");
        Params params = new Params();
        params.put("popup_type", "age_date_ineligible");
        params.put("popup_from", "profile_setting_page");
        ReportManager.reportEvent("popup_show", params);
    }

    @Override
    public void onTimeChanged(Date currentDate) {
        Intrinsics.checkNotNullParameter(currentDate, "currentDate");
    }

    public PelneFenTimeCallback(PelneFenItem$PelneFenItemItemFactory$createHolder$1 holder) {
        this.holder = holder;
    }
}
