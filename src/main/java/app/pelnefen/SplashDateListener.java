/*
 * Reacts to a wheel selection on a DatePickerView age gate. It parses the wheel's date string with
 * DatePickerView.parseWheelDate and writes it into the date text. It then logs it, hides the hint,
 * passes it to yearListener and stores it as currentDate. There is no comparison with the previous
 * date and no Next-button change. Exceptions are printed and dropped.
 */
package app.pelnefen;

import app.image.LogUtils2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class SplashDateListener implements OnDateSelectListener {

  public final DatePickerView owner;

  public SplashDateListener(DatePickerView owner) {
    this.owner = owner;
  }

  @Override
  public final void onDateSelected() {
    try {
      WheelTime wheelTime = this.owner.wheelTime;
      // An unset wheelTime throws and is caught below, so nothing changes.
      if(wheelTime == null) {
        Intrinsics.throwUninitializedPropertyAccessException("wheelTime");
        throw null;
      }
      String date = wheelTime.getTime();
      // A null string from the wheel leaves everything as it was.
      if(date != null) {
        Date currentDate = DatePickerView.parseWheelDate(this.owner, date);

        this.owner.updateDateText(this.owner.contentView, currentDate);

        LogUtils2.debugLogAlt("Splash Age Gate", "set cur date: ".concat(String.valueOf(currentDate)));

        DatePickerView.hideHint(this.owner);
        this.owner.options.yearListener.onDateChanged(currentDate);
        // Set after the other updates, so any failure above keeps the old currentDate even if the
        // text was already changed.
        this.owner.currentDate = currentDate;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
