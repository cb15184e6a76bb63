/*
 * Two-argument callback that treats an age-and-gender result as a close. It records a close click
 * on the cold-start popup tagged with closeSource, records a "next" gender click with the received
 * gender and nextSource, and then exits the app. The age range is only null-checked and otherwise
 * ignored.
 */
package app.jalrimex;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.NovelGender;

import app.activity.ActivityRecordManager;
import app.splash.LaunchTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AgeRangeCloseCallback extends Lambda implements Function2 {

    public final String closeSource;
    public final String nextSource;

    public AgeRangeCloseCallback(String closeSource, String nextSource) {
        super(2);
        this.closeSource = closeSource;
        this.nextSource = nextSource;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        AgeRange ageRange = (AgeRange) arg1;
        NovelGender gender = (NovelGender) arg2;
        Intrinsics.checkNotNullParameter(ageRange, "<anonymous parameter 0>");
        LaunchTracker.trackColdStartPopupClick$default(LaunchTracker.INSTANCE, "close", null, null, null, this.closeSource, 14);
        LaunchTracker.INSTANCE.trackGenderPopupClick("next", gender, this.nextSource);
        ActivityRecordManager.getInstance().exitApp();
        return Unit.INSTANCE;
    }
}
