/*
 * Runs when continue is tapped. It reads the picker's age range, ignores NoFilter, records the
 * click and stores the range in the user model. It then either starts the under-13 exit path or
 * saves the range and reports it to the dialog's callback.
 */
package app.jalrimex;

import android.content.Context;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.widget.agepicker.AgePickerSelector;

import app.account.AccountManager2;
import app.splash.LaunchTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PelneFenNextAction extends Lambda implements Function0 {

    public final PelneFenDialog dialog;

    public PelneFenNextAction(PelneFenDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        AgePickerSelector picker = this.dialog.agePicker;
        // A missing picker or an unset range becomes Unknown, which is then tracked, stored and
        // reported like any other range.
        AgeRange ageRange = picker != null ? picker.getAgeRange() : null;
        if (ageRange == null) {
            ageRange = AgeRange.Unknown;
        }
        if (ageRange == AgeRange.NoFilter) {
            return Unit.INSTANCE;
        }
        LaunchTracker.trackColdStartPopupClick$default(LaunchTracker.INSTANCE, "next", null, ageRange, null, null, 26);
        PelneFenHelper helper = PelneFenHelper.INSTANCE;
        helper.updateUserAgeModel(ageRange, null);
        // Unlike AgeRangeNextListener, this exit branch passes no finish listener and leaves this
        // dialog open.
        if (helper.getAgeRangeType() != AgeVerifyStage.AgeRange && ageRange == AgeRange.LessEqual_13) {
            AccountManager2.getInstance().setFirstLaunchProfile();
            helper.markUnder13Time();
            Context context = this.dialog.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            helper.showAgeExitPopup(context, null);
        } else {
            PelneFenHelper.saveAgeInfoWithDefaults$default(helper, ageRange, null, null, 6);
            PelneFenCallback callback = this.dialog.callback;
            if (callback != null) {
                callback.onAgeRangeSelected(ageRange);
            }
        }
        return Unit.INSTANCE;
    }
}
