/*
 * Two-argument callback run when an age range and a gender are confirmed. It records a "next"
 * click on the cold-start popup and stores the range and gender in the user model and the saved
 * age info through PelneFenHelper. It then hands the range to an optional callback and finally
 * records a gender popup click.
 */
package app.jalrimex;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.NovelGender;

import app.splash.LaunchTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AgeRangeGenderCallback extends Lambda implements Function2 {

    public final String eventSource;
    public final PelneFenHelper.AgeRangeCallback ageRangeCallback;
    public final String source;

    public AgeRangeGenderCallback(String eventSource, PelneFenHelper.AgeRangeCallback ageRangeCallback, String source) {
        super(2);
        this.eventSource = eventSource;
        this.ageRangeCallback = ageRangeCallback;
        this.source = source;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        AgeRange ageRange = (AgeRange) arg1;
        NovelGender gender = (NovelGender) arg2;
        // Only the range is null-checked; the gender is passed as received, possibly null, to the
        // model, storage and tracking calls.
        Intrinsics.checkNotNullParameter(ageRange, "ageRange");
        LaunchTracker.trackColdStartPopupClick$default(LaunchTracker.INSTANCE, "next", null, ageRange, gender, this.eventSource, 2);
        PelneFenHelper helper = PelneFenHelper.INSTANCE;
        helper.updateUserAgeModel(ageRange, gender);
        PelneFenHelper.saveAgeInfoWithDefaults$default(helper, ageRange, gender, null, 4);
        PelneFenHelper.AgeRangeCallback callback = this.ageRangeCallback;
        if (callback != null) {
            callback.onAgeRangeChosen(ageRange);
        }
        LaunchTracker.INSTANCE.trackGenderPopupClick("next", gender, this.source);
        return Unit.INSTANCE;
    }
}
