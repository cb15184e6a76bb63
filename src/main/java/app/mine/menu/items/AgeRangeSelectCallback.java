/*
 * Reacts when the user picks an age range in the profile age dialog. It checks in order that edits
 * remain and that enough time has passed, and stops with a toast if either check fails. A pick of
 * 13 or under, outside the plain AgeRange stage, starts the age exit flow. Any other pick that
 * differs from the holder's range is written to the user model and saved through
 * setProfilePelneFen. PelneFenPopupAction builds this callback with the same holder whose dialog
 * it created.
 */
package app.mine.menu.items;

import android.app.Activity;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.mine.settings.item.PelneFenItem;
import com.fenrivel.novel.pages.mine.settings.item.PelneFenItem$PelneFenItemItemFactory$createHolder$1;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.user.model.AcctUserModel;

import app.account.AccountManager2;
import app.jalrimex.PelneFenHelper;
import app.jalrimex.AgeVerifyStage;
import app.pelnefen.dialog.AgeInfoProvider;
import app.pelnefen.dialog.AgeSelectDialogListener;
import app.debug.DebugFlags;
import app.debug.DebugSettings;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.profile.helper.PelneFenTracker;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import ebooks.reader.mytopia.R;

import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AgeRangeSelectCallback implements AgeSelectDialogListener {
    /**
     * Shared row holder: its ageRange, birthday and ageInfoProvider were filled in by
     * PelneFenPopupAction when the dialog opened.
     */
    public final PelneFenItem$PelneFenItemItemFactory$createHolder$1 holder;
    public final Activity activity;

    public AgeRangeSelectCallback(PelneFenItem$PelneFenItemItemFactory$createHolder$1 holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onAgeSelected(AgeInfoProvider v, Object arg) {
        // The choice arrives as Object, so a non-AgeRange value throws ClassCastException and a
        // null one fails the check below.
        AgeRange ageRange = (AgeRange) arg;
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(ageRange, "ageRange");
        LogUtils2.infoLogAlt("PelneFenItem", "onButtonClicked ageRange=" + ageRange);
        PelneFenItem$PelneFenItemItemFactory$createHolder$1 currentHolder = this.holder;
        Activity activity = this.activity;
        // May be null. It is used only to close the dialog after an unchanged pick, and is passed
        // on to the modify listener.
        AgeInfoProvider dialog = currentHolder.ageInfoProvider;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(ageRange, "ageRange");
        // NoFilter and Unknown are ignored entirely, with no toast, save, dismissal or tracking.
        if (ageRange!= AgeRange.NoFilter && ageRange!= AgeRange.Unknown) {
                if (AccountManager2.getInstance().getAgeRemainCount() <= 0) {
                    String message = BaseApplication
                            .getAppContext().getResources().getString(R.string.profile_edit_agerange_popup_savefail_toast_nolefttime);
                    Intrinsics.checkNotNullExpressionValue(message, "BaseApplication.getConte\u2026avefail_toast_nolefttime)");
                    ToastUtils.showTextToast(message);
                } else {
                    // Minimum seconds between age edits; shortened when the debug setting is on.
                    int interval;
                    // The 120-second interval applies only when both the verbose flag and rpcBoe
                    // are on.
                    if (DebugFlags.verboseEnabled) {
                        if (DebugSettings.getInstance().rpcBoe) {
                            interval = 120;
                        } else {
                            interval = 86400;
                        }
                    } else {
                        interval = 86400;
                    }
                    // Compares whole seconds since the user create time with the interval. With
                    // 86400 seconds (one day), an account created 3600 seconds ago gets the
                    // 24-hour toast.
                    if ((System.currentTimeMillis() / (long) 1000 - AccountManager2.getInstance().getUserCreateTime()) < interval) {
                        String message = BaseApplication.getAppContext().getResources()
                                        .getString(R.string.profile_edit_agerange_popup_savefail_toast_24hour);
                        Intrinsics.checkNotNullExpressionValue(message, "BaseApplication.getConte\u2026up_savefail_toast_24hour)");
                        ToastUtils.showTextToast(message);
                    } else {
                        PelneFenHelper helper = PelneFenHelper.INSTANCE;
                        // getAgeRangeType is read again after markUnder13Time rather than reusing
                        // this first result.
                        if (helper.getAgeRangeType()!= AgeVerifyStage.AgeRange && ageRange== AgeRange.LessEqual_13) {
                            helper.markUnder13Time();
                            PelneFenTracker.trackAgeAction$default(currentHolder.item.helper, "next", (String)null, ageRange, 2);
                            // In the 13-with-cooldown stage, dynamic shortcuts, the stored
                            // cold-boot confirmation and the session cookie are cleared before the
                            // exit popup.
                            if (helper.getAgeRangeType() == AgeVerifyStage.AgeRange_13WithCd) {
                                Objects.requireNonNull(currentHolder.item);

                                ShortcutManagerCompat.removeAllDynamicShortcuts(BaseApplication.getAppContext());
                                AppUtils.getPublicPrefs(BaseApplication.getAppContext(), "cold_boot_age_info").edit().remove("key_has_confirm").apply();
                                AccountManager2.getInstance().clearSessionCookie();
                            }

                            helper.showAgeExitPopup(activity, null);
                        } else {
                            // Only a range different from the one loaded when the dialog opened is
                            // saved. The same range just closes the dialog.
                            AgeRange currentRange = currentHolder.ageRange;
                            if (currentRange!= ageRange) {
                                PelneFenItem.reportAgeChange(currentHolder.item, currentRange.getValue(), ageRange.getValue());
                                AcctUserModel userModel = AccountManager2.getInstance().getUserModel();
                                userModel.setAgeRange(ageRange);
                                Date birthday = currentHolder.birthday;
                                // The stored birthday is sent along only if the holder has one,
                                // formatted yyyy-MM-dd.
                                if (birthday!=null) {
                                    String birthdayText = AppUtilsKt.formatDate(birthday, "yyyy-MM-dd");
                                    Intrinsics.checkNotNullExpressionValue(birthdayText, "dateToString(it, birthdayDateFormatType)");
                                    userModel.setBirthday(birthdayText);
                                }
                                // AgeRangeModifyListener gets the holder, the chosen range, the
                                // dialog and the item to handle the save's reply.
                                AccountManager2.getInstance().setProfilePelneFen(userModel,new AgeRangeModifyListener(currentHolder, ageRange, dialog,  currentHolder.item));
                            } else if (dialog!=null) {
                                dialog.dismiss();
                            }
                            // Tracked for both a saved pick and an unchanged one.
                            PelneFenTracker.trackAgeAction$default(currentHolder.item.helper, "next", (String)null, ageRange, 2);
                        }
                    }
                }
        }
    }
}
