/*
 * Handles a wheel selection on a TimePickerView. It parses the wheel's date string with
 * WheelTime.dateFormat and runs checkNextStep on it. It then refreshes the label in rootView,
 * forwards the date to yearListener, enables Next if the date changed, and stores it as
 * currentDate. Exceptions along the way are printed and swallowed.
 */
package app.pelnefen;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class WheelDateListener implements OnDateSelectListener {

  public final TimePickerView owner;

  public WheelDateListener(TimePickerView owner) {
    this.owner = owner;
  }

  @Override
  public final void onDateSelected() {
    try {
      WheelTime wheelTime = owner.wheelTime;
      if(wheelTime == null) {
        Intrinsics.throwUninitializedPropertyAccessException("wheelTime");
        throw null;
      }
      String date = wheelTime.getTime();  // 日期字符串
      // Null means no date to apply, so the method ends without changes.
      if(date != null) {
        Date parse = WheelTime.dateFormat.parse(date);
        Intrinsics.checkNotNullExpressionValue(parse, "date");
        owner.checkNextStep(parse);
        owner.updateDateLabel(owner.rootView, parse);
        owner.pickerOptions.yearListener.onDateChanged(parse);
        Date previousDate = owner.currentDate;
        // Reached after the label and yearListener were updated. If currentDate is unset, the
        // throw leaves it unset while the UI already shows the new date.
        if(previousDate == null) {
          Intrinsics.throwUninitializedPropertyAccessException("currentDate");
          throw null;
        }

        // Date.equals compares the instant. Re-selecting the same day gives false and leaves Next
        // untouched; nothing here disables it.
        boolean changed = !Intrinsics.areEqual(previousDate, parse);
        if (changed) {
          owner.setNextButtonEnabled(true);
        }

        // Last step, so a failure above never stores a half-applied date.
        owner.currentDate = parse;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
