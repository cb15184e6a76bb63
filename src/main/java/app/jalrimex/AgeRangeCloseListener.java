/*
 * Age-select listener that treats any selection as closing the cold-start popup: it records a
 * close click and exits the app, ignoring the chosen range beyond a null check.
 */
package app.jalrimex;

import com.fenrivel.novel.rpc.model.AgeRange;

import app.activity.ActivityRecordManager;
import app.pelnefen.dialog.AgeInfoProvider;
import app.splash.LaunchTracker;

import kotlin.jvm.internal.Intrinsics;

public final class AgeRangeCloseListener implements AgeInfoProvider.AgeSelectDialogListener {

    @Override
    public void onAgeSelected(AgeInfoProvider v, Object o) {
        AgeRange ageRange = (AgeRange) o;
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(ageRange, "ageRange");
        LaunchTracker.trackColdStartPopupClick$default(LaunchTracker.INSTANCE, "close", null, null, null, null, 30);
        ActivityRecordManager.getInstance().exitApp();
    }
}
