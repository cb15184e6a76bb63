/*
 * Reacts to the three outcomes of a birthday picker. Next stores the birthday, derives an age
 * range from the date, records the click, saves that range and forwards it to an optional
 * callback. Close records a click and exits the app. Confirm stores the birthday, records a click
 * and marks the first-launch profile, without saving a range or calling the callback.
 */
package app.jalrimex;

import com.fenrivel.novel.rpc.model.AgeRange;

import app.activity.ActivityRecordManager;
import app.account.AccountManager2;
import app.pelnefen.BirthdayPickerListener;
import app.settings.ssconfig.AppUtilsKt;
import app.splash.LaunchTracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AgeDateSelectListener implements BirthdayPickerListener {

    public final PelneFenHelper.AgeRangeCallback ageRangeCallback;

    public AgeDateSelectListener(PelneFenHelper.AgeRangeCallback ageRangeCallback) {
        this.ageRangeCallback = ageRangeCallback;
    }

    @Override
    public void onBirthdayNext(Date currentDate) {
        Intrinsics.checkNotNullParameter(currentDate, "currentDate");
        PelneFenHelper helper = PelneFenHelper.INSTANCE;
        helper.updateUserBirthday(currentDate, false);
        // The range is derived from the date rather than picked by the user, so the saved range is
        // whatever bucket getAgeRange assigns to this date.
        AgeRange ageRange = AppUtilsKt.getAgeRange(currentDate);
        Intrinsics.checkNotNullExpressionValue(ageRange, "ageRange");
        LaunchTracker.trackPelneFenBirthdayClick$default(LaunchTracker.INSTANCE, "next", null, ageRange, null, null, 26);
        PelneFenHelper.saveAgeInfoWithDefaults$default(helper, ageRange, null, null, 6);
        PelneFenHelper.AgeRangeCallback callback = this.ageRangeCallback;
        if (callback != null) {
            AgeRange chosenRange = AppUtilsKt.getAgeRange(currentDate);
            Intrinsics.checkNotNullExpressionValue(chosenRange, "getAgeRange(currentDate)");
            callback.onAgeRangeChosen(chosenRange);
        }
    }

    @Override
    public void onBirthdayClosed(Date currentDate) {
        Intrinsics.checkNotNullParameter(currentDate, "currentDate");
        // Closing the picker ends the whole app, not just the dialog; the close click is recorded
        // before the exit call.
        LaunchTracker.trackPelneFenBirthdayClick$default(LaunchTracker.INSTANCE, "close", null, AppUtilsKt.getAgeRange(currentDate), null, null, 26);
        ActivityRecordManager.getInstance().exitApp();
    }

    @Override
    public void onBirthdayConfirmed(Date currentDate) {
        Intrinsics.checkNotNullParameter(currentDate, "currentDate");
        PelneFenHelper.INSTANCE.updateUserBirthday(currentDate, false);
        LaunchTracker.trackPelneFenBirthdayClick$default(LaunchTracker.INSTANCE, "next", null, AppUtilsKt.getAgeRange(currentDate), null, null, 26);
        AccountManager2.getInstance().setFirstLaunchProfile();
    }
}
