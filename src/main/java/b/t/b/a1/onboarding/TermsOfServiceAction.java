/*
 * Opens the terms of service in the in-app web view through a deep link when invoked. It then
 * records a first-launch popup click tagged "terms_of_service" together with the age range
 * currently picked on the page.
 */
package b.t.b.a1.onboarding;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.widget.agepicker.AgePickerSelector;
import com.fenrivel.novel.widget.newagerangeview.AgeRangePickerPage;

import app.navigation.AppNavigator;
import app.splash.LaunchTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 that opens the terms of service page and reports the click.
 */
public final class TermsOfServiceAction extends Lambda implements Function0 {
    public TermsOfServiceAction(AgeRangePickerPage page) {
        super(0);
        this.page = page;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        AppNavigator.openUrl(AppNavigator.INSTANCE, BaseApplication.getAppContext(), "novelreader8481://webview?url=https%3A%2F%2Fapi.reader.example%2Fnovelreader%2Ffeoffline%2Fbookapp%2Fpage%2Fservice-terms%2Findex.html", null, null, false, 28);
        LaunchTracker tracker = LaunchTracker.INSTANCE;
        AgePickerSelector agePicker = this.page.agePicker;
        // If the page has no age picker, or the picker returns null, the click is reported with
        // AgeRange.Unknown.
        AgeRange ageRange = agePicker != null ? agePicker.getAgeRange() : null;
        if (ageRange == null) {
            ageRange = AgeRange.Unknown;
        }
        // The page opens before the click is tracked, so the tracking call does not hold up
        // navigation.
        LaunchTracker.trackColdStartPopupClick(tracker, "terms_of_service", "first_launch", ageRange, null, null, 24);
        return Unit.INSTANCE;
    }

    public final AgeRangePickerPage page;
}
