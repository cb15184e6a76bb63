/*
 * Handles confirmation on the new age-and-date picker. It records a "next" click with the chosen
 * range and date, then stores the birthday and the range, gender and date through the shared
 * PelneFenHelper singleton. Last, it passes the range on to an optional callback.
 */
package app.jalrimex;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.NovelGender;
import com.fenrivel.novel.widget.newagerangeview.PTESNewAgeDateView;

import app.splash.LaunchTracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AgeDateChangeListener implements PTESNewAgeDateView.OnDateConfirmListener {

    public final PelneFenHelper.AgeRangeCallback ageRangeCallback;

    public AgeDateChangeListener(PelneFenHelper.AgeRangeCallback ageRangeCallback) {
        this.ageRangeCallback = ageRangeCallback;
    }

    @Override
    public void onConfirm(AgeRange ageRange, Date date, NovelGender gender) {
        Intrinsics.checkNotNullParameter(ageRange, "ageRange");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(gender, "gender");
        LaunchTracker.trackPelneFenBirthdayClick$default(LaunchTracker.INSTANCE, "next", null, ageRange, null, date, 10);
        PelneFenHelper helper = PelneFenHelper.INSTANCE;
        helper.updateUserBirthday(date, true);
        helper.saveAgeInfo(ageRange, gender, date);
        PelneFenHelper.AgeRangeCallback callback = this.ageRangeCallback;
        // The callback may be null; the birthday and age info are stored before this check either
        // way, so callers need not supply one.
        if (callback != null) {
            callback.onAgeRangeChosen(ageRange);
        }
    }
}
