/*
 * Handles "next" on the age-range dialog. A NoFilter choice is ignored; otherwise the click is
 * recorded and the range stored in the user model. Under a verify stage other than AgeRange, a
 * LessEqual_13 choice marks the profile and the under-13 time, shows the age exit popup and
 * confirms the finish callback. Every other case dismisses the dialog, saves the range and
 * forwards it.
 */
package app.jalrimex;

import android.app.Activity;

import com.fenrivel.novel.rpc.model.AgeRange;

import app.account.AccountManager2;
import app.pelnefen.dialog.AgeInfoProvider;
import app.splash.LaunchTracker;

import kotlin.jvm.internal.Intrinsics;

public final class AgeRangeNextListener implements AgeInfoProvider.AgeSelectDialogListener {

    public final Activity activity;
    public final PelneFenHelper.PelneFenListener finishCallback;
    public final PelneFenHelper.AgeRangeCallback ageRangeCallback;

    public AgeRangeNextListener(Activity activity, PelneFenHelper.PelneFenListener finishCallback, PelneFenHelper.AgeRangeCallback ageRangeCallback) {
        this.activity = activity;
        this.finishCallback = finishCallback;
        this.ageRangeCallback = ageRangeCallback;
    }

    @Override
    public void onAgeSelected(AgeInfoProvider v, Object o) {
        AgeRange ageRange = (AgeRange) o;
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(ageRange, "ageRange");
        // NoFilter leaves the dialog open with nothing recorded, so the user must pick a real
        // range.
        if (ageRange == AgeRange.NoFilter) {
            return;
        }
        LaunchTracker.trackColdStartPopupClick$default(LaunchTracker.INSTANCE, "next", null, ageRange, null, null, 26);
        PelneFenHelper helper = PelneFenHelper.INSTANCE;
        helper.updateUserAgeModel(ageRange, null);
        // Example: stage AgeRange_13WithCd with LessEqual_13 takes the exit branch; stage AgeRange
        // with the same choice falls through to the save branch.
        if (helper.getAgeRangeType() != AgeVerifyStage.AgeRange && ageRange == AgeRange.LessEqual_13) {
            AccountManager2.getInstance().setFirstLaunchProfile();
            helper.markUnder13Time();
            helper.showAgeExitPopup(this.activity, this.finishCallback);
            if (this.finishCallback != null) {
                this.finishCallback.onConfirm();
            }
        } else {
            v.dismiss();
            PelneFenHelper.saveAgeInfoWithDefaults$default(helper, ageRange, null, null, 6);
            PelneFenHelper.AgeRangeCallback callback = this.ageRangeCallback;
            if (callback != null) {
                callback.onAgeRangeChosen(ageRange);
            }
        }
    }
}
