/*
 * Opens the service-terms web page, then logs a terms_of_service click for a TimePickerViewV2
 * birthday picker. invoke navigates through AppNavigator first. It then derives an AgeRange from
 * the picker's currentDate and hands both the range and that date to LaunchTracker. It returns
 * Unit, so it can fill a no-argument Function0 callback slot.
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

public final class OpenPelneFenTermsAction extends Lambda implements Function0 {

  public final TimePickerViewV2 owner;

  public OpenPelneFenTermsAction(TimePickerViewV2 owner) {
    // Arity 0: invoke takes no arguments.
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    AppNavigator.openUrl(AppNavigator.INSTANCE, BaseApplication.getAppContext(),
        "novelapp://webview?url=https%3A%2F%2Fapi.novelapp.example%2Fpage%2Fservice-terms%2Findex.html",
        null, null, false, 28);
    // A null pickerOptions throws NullPointerException here, after the page has already opened but
    // before any click is tracked.
    Objects.requireNonNull(owner.pickerOptions);
    LaunchTracker tracker = LaunchTracker.INSTANCE;
    Date currentDate = owner.currentDate;
    // currentDate behaves as an uninitialized late property. If the picker has not set it, this
    // call throws UninitializedPropertyAccessException naming currentDate, and the throw null
    // below is never reached.
    if(currentDate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("currentDate");
      throw null;
    }

    AgeRange ageRange = AppUtilsKt.getAgeRange(currentDate);
    Intrinsics.checkNotNullExpressionValue(ageRange, "getAgeRange(currentDate)");
    // The field is read and checked a second time, rather than reusing the local, before the date
    // goes into the tracking call.
    currentDate = owner.currentDate;
    if(currentDate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("currentDate");
      throw null;
    }

    LaunchTracker.trackPelneFenBirthdayClick(tracker, "terms_of_service", null, ageRange, null, currentDate, 10);
    return Unit.INSTANCE;
  }
}
