/*
 * Reacts to a wheel selection on a TimePickerViewV2. It reads the wheel's formatted date string
 * and parses it with WheelTime.dateFormat. It then updates the limit flag and date label, tells
 * yearListener, enables Next when the date differs, and stores the date. Any exception is printed
 * and swallowed.
 */
package app.pelnefen;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class PelneFenDateListener implements OnDateSelectListener {

  public final TimePickerViewV2 owner;

  public PelneFenDateListener(TimePickerViewV2 owner) {
    this.owner = owner;
  }

  @Override
  public final void onDateSelected() {
    // Failures are caught below: a parse error, an unset wheelTime or currentDate, or a null
    // yearListener. Steps already done stay done.
    try {
      WheelTime wheelTime = owner.wheelTime;
      if(wheelTime == null) {
        Intrinsics.throwUninitializedPropertyAccessException("wheelTime");
        throw null;
      }
      String date = wheelTime.getTime();
      // A null string from the wheel makes the call do nothing.
      if(date != null) {
        Date parse = WheelTime.dateFormat.parse(date);
        Intrinsics.checkNotNullExpressionValue(parse, "date");
        owner.updateLimitFlag(parse);
        owner.updateDateLabel(owner.pickerView, parse);
        owner.pickerOptions.yearListener.onDateChanged(parse);
        Date previousDate = owner.currentDate;
        // This check comes after the label and yearListener updates. An unset currentDate
        // therefore leaves the UI showing the new date while currentDate stays unset.
        if(previousDate == null) {
          Intrinsics.throwUninitializedPropertyAccessException("currentDate");
          throw null;
        }

        // Next is only ever enabled here, never disabled. Picking the same date again leaves the
        // button as it was.
        if(!Intrinsics.areEqual(previousDate, parse)) {
          owner.setNextButtonEnabled(true);
        }

        // Stored last, so any earlier failure keeps the previous date.
        owner.currentDate = parse;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
