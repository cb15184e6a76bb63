/*
 * Opens the privacy-policy web page and logs a privacy_policy click for a DatePickerView age gate.
 * Unlike the TimePicker actions, it does not check pickerOptions. It also reports only the
 * AgeRange derived from currentDate, passing null where those actions pass the date, with 26
 * instead of 10 as the last argument.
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

public final class OpenSplashPrivacyAction extends Lambda implements Function0 {

  public final DatePickerView owner;

  public OpenSplashPrivacyAction(DatePickerView owner) {
    // Arity 0: called with no arguments.
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    AppNavigator.openUrl(AppNavigator.INSTANCE, BaseApplication.getAppContext(),
        "novelapp://webview?url=https%3A%2F%2Fapi.novelapp.example%2Fpage%2Fprivacy-policy%2Findex.html",
        null, null, false, 28);
    LaunchTracker tracker = LaunchTracker.INSTANCE;
    Date currentDate = owner.currentDate;
    // An unset currentDate throws UninitializedPropertyAccessException, so the page is open but
    // nothing is tracked. throw null is unreachable.
    if(currentDate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("currentDate");
      throw null;
    }

    AgeRange ageRange = AppUtilsKt.getAgeRange(currentDate);
    Intrinsics.checkNotNullExpressionValue(ageRange, "getAgeRange(currentDate)");
    // The date slot is null here; only the derived age range identifies the chosen birthday.
    LaunchTracker.trackPelneFenBirthdayClick(tracker, "privacy_policy", null, ageRange, null, null, 26);
    return Unit.INSTANCE;
  }
}
