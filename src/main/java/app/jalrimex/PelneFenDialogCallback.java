/*
 * Reacts to the three outcomes of the birthday picker. Going on saves the birthday to the account,
 * reports the click, confirms the age through PelneFenHelper and hands the derived age range to
 * the optional callback. Closing reports the click and exits the app. An ineligible date dismisses
 * the picker and shows the blocking ineligible dialog. The picker is reached through a shared
 * ObjectRef holder, whose element may be empty.
 */
package app.jalrimex;

import android.app.Activity;

import app.activity.ActivityRecordManager;
import app.pelnefen.BirthdayPickerListener;
import app.pelnefen.TimePickerView;
import app.splash.LaunchTracker;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.rpc.model.AgeRange;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class PelneFenDialogCallback implements BirthdayPickerListener {
    public final PelneFenHelper.AgeRangeCallback callback;
    public final Activity activity;
    /**
     * Filled by the code that builds the picker; this class reads it only in onIneligible.
     */
    public final ObjectRef<TimePickerView> holder;

    public PelneFenDialogCallback(PelneFenHelper.AgeRangeCallback ageRangeCallback, ObjectRef<TimePickerView> ref$ObjectRef, Activity activity) {
        this.callback = ageRangeCallback;
        this.holder = ref$ObjectRef;
        this.activity = activity;
    }

    @Override // app.pelnefen.BirthdayPickerListener
    public void onNext(Date date) {
        Intrinsics.checkNotNullParameter(date, "currentDate");
        // Passing true also writes the birthday itself, not just the range derived from it.
        PelneFenHelper.INSTANCE.updateAgeDate(date, true);
        AgeRange ageRange = AppUtilsKt.getAgeRange(date);
        LaunchTracker launchTracker = LaunchTracker.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(ageRange, "ageRange");
        LaunchTracker.trackPelneFenBirthdayClick$default(launchTracker, "next", null, ageRange, null, date, 10);
        // Mask 2 clears the gender, so only the range and the picked date are stored.
        PelneFenHelper.onAgeConfirmed$default(PelneFenHelper.INSTANCE, ageRange, null, date, 2);
        PelneFenHelper.AgeRangeCallback ageRangeCallback = this.callback;
        // The callback is optional; the age confirmation above runs even without it.
        if (ageRangeCallback != null) {
            AgeRange ageRange2 = AppUtilsKt.getAgeRange(date);
            Intrinsics.checkNotNullExpressionValue(ageRange2, "getAgeRange(currentDate)");
            ageRangeCallback.onAgeRangeChosen(ageRange2);
        }
    }

    @Override // app.pelnefen.BirthdayPickerListener
    public void onClose(Date date) {
        Intrinsics.checkNotNullParameter(date, "currentDate");
        LaunchTracker launchTracker = LaunchTracker.INSTANCE;
        AgeRange ageRange = AppUtilsKt.getAgeRange(date);
        Intrinsics.checkNotNullExpressionValue(ageRange, "getAgeRange(currentDate)");
        LaunchTracker.trackPelneFenBirthdayClick$default(launchTracker, "close", null, ageRange, null, date, 10);
        // Closing the birthday step ends the app instead of returning to it.
        ActivityRecordManager.getInstance().exitApp();
    }

    @Override // app.pelnefen.BirthdayPickerListener
    public void onIneligible(Date date) {
        Intrinsics.checkNotNullParameter(date, "currentDate");
        TimePickerView timePickerView = this.holder.element;
        // The holder may still be empty, so the picker is dismissed only when present.
        if (timePickerView != null) {
            timePickerView.dismissDialog();
        }
        PelneFenHelper.INSTANCE.showIneligibleDialog(this.activity);
    }
}
