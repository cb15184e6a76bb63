package app.pelnefen;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.AgeRange;

import app.navigation.AppNavigator;
import app.settings.ssconfig.AppUtilsKt;
import app.splash.LaunchTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Privacy link of TimePickerViewV2's bottom tips, the partner of OpenPelneFenTermsAction: opens the
 * privacy page, then logs the click with the current birthday and its age range.
 */
public final class BottomTipsLongClickListener extends Lambda<Unit> implements Function0<Unit> {
  public final TimePickerViewV2 owner;

  public BottomTipsLongClickListener(TimePickerViewV2 owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Unit invoke() {
    AppNavigator.openUrl(AppNavigator.INSTANCE, BaseApplication.getAppContext(),
        "novelapp://webview?url=https%3A%2F%2Fapi.novelapp.example%2Fpage%2Fprivacy-policy%2Findex.html",
        null, null, false, 28);
    AgeRange ageRange = AppUtilsKt.getAgeRange(owner.currentDate);
    LaunchTracker.trackPelneFenBirthdayClick(LaunchTracker.INSTANCE, "privacy_policy", null, ageRange, null, owner.currentDate, 10);
    return Unit.INSTANCE;
  }
}
