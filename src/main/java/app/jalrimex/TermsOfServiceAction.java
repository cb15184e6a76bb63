/*
 * Opens the terms of service page in the in-app webview from the PelneFen dialog. It then reports
 * the click together with the age range currently chosen in the dialog's picker.
 */
package app.jalrimex;

import app.navigation.AppNavigator;
import app.splash.LaunchTracker;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.widget.agepicker.AgePickerSelector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TermsOfServiceAction extends Lambda<Unit> implements Function0<Unit> {
    public final PelneFenDialog $this_apply;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        AppNavigator.openUrl$default(AppNavigator.INSTANCE, BaseApplication.getAppContext(), "readerapp8481://webview?url=https%3A%2F%2Fapi.reader.example%2Freaderapp%2Ffeoffline%2Fnovelapp%2Fpage%2Fservice-terms%2Findex.html", null, null, false, 28);
        LaunchTracker launchTracker = LaunchTracker.INSTANCE;
        AgePickerSelector agePickerSelector = this.$this_apply.agePicker;
        AgeRange ageRange = null;
        // When either the picker or its range is null, AgeRange.Unknown is tracked instead.
        if (agePickerSelector != null) {
            ageRange = agePickerSelector.getAgeRange();
        }
        if (ageRange == null) {
            ageRange = AgeRange.Unknown;
        }
        // Reported as terms_of_service with the source first_launch.
        LaunchTracker.trackColdStartPopupClick$default(launchTracker, "terms_of_service", "first_launch", ageRange, null, null, 24);
        return Unit.INSTANCE;
    }

    /**
     * The dialog is kept so that the picker is read when the link is clicked.
     */
    public TermsOfServiceAction(PelneFenDialog pelneFenDialog) {
        super(0);
        this.$this_apply = pelneFenDialog;
    }
}
