/*
 * Opens the service-terms web page and records a terms_of_service click for a DatePickerView age
 * gate. Only the AgeRange computed from the picker's currentDate reaches LaunchTracker, with null
 * for the date argument. There is no pickerOptions check as in the TimePicker variants.
 */
package app.pelnefen;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.AgeRange;

import app.navigation.AppNavigator;
import app.settings.ssconfig.AppUtilsKt;
import app.splash.LaunchTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Date;

public final class OpenSplashTermsAction extends Lambda implements Function0 {

  public final DatePickerView owner;

  public OpenSplashTermsAction(DatePickerView owner) {
    // Zero-argument function object.
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    AppNavigator.openUrl(AppNavigator.INSTANCE, BaseApplication.getAppContext(),
        "novelapp://webview?url=https%3A%2F%2Fapi.novelapp.example%2Fpage%2Fservice-terms%2Findex.html",
        null, null, false, 28);
    LaunchTracker tracker = LaunchTracker.INSTANCE;
    Date currentDate = owner.currentDate;
    // Navigation has already run when this check fails. An unset currentDate throws before
    // tracking, and throw null is never executed.
    if(currentDate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("currentDate");
      throw null;
    }

    AgeRange ageRange = AppUtilsKt.getAgeRange(currentDate);
    Intrinsics.checkNotNullExpressionValue(ageRange, "getAgeRange(currentDate)");
    // The date argument is null, and 26 replaces the 10 used by the TimePicker actions.
    LaunchTracker.trackPelneFenBirthdayClick(tracker, "terms_of_service", null, ageRange, null, null, 26);
    return Unit.INSTANCE;
  }
}
