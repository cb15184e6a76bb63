/*
 * Opens the privacy-policy web page, then logs a privacy_policy click for a TimePickerView
 * birthday picker. The AgeRange is derived from the picker's currentDate, and the range and the
 * date itself are both passed to LaunchTracker. The return value is Unit, as a Function0 callback
 * needs.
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
import java.util.Objects;

public final class OpenPrivacyAction extends Lambda implements Function0 {

  public final TimePickerView owner;

  public OpenPrivacyAction(TimePickerView owner) {
    // Arity 0 means invoke is called with no arguments.
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    AppNavigator.openUrl(AppNavigator.INSTANCE, BaseApplication.getAppContext(),
        "novelapp://webview?url=https%3A%2F%2Fapi.novelapp.example%2Fpage%2Fprivacy-policy%2Findex.html",
        null, null, false, 28);
    // A null pickerOptions throws NullPointerException after navigation has happened, so the page
    // opens but no click is logged.
    Objects.requireNonNull(owner.pickerOptions);
    LaunchTracker tracker = LaunchTracker.INSTANCE;
    Date currentDate = owner.currentDate;
    // If currentDate was never set, this throws UninitializedPropertyAccessException. The throw
    // null only ends the branch and is never reached.
    if(currentDate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("currentDate");
      throw null;
    }

    AgeRange ageRange = AppUtilsKt.getAgeRange(currentDate);
    Intrinsics.checkNotNullExpressionValue(ageRange, "getAgeRange(currentDate)");
    // currentDate is fetched and checked again before it is passed to the tracker.
    currentDate = owner.currentDate;
    if(currentDate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("currentDate");
      throw null;
    }

    LaunchTracker.trackPelneFenBirthdayClick(tracker, "privacy_policy", null, ageRange, null, currentDate, 10);
    return Unit.INSTANCE;
  }
}
