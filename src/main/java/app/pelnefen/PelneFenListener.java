package app.pelnefen;

import java.util.Date;

/**
 * The buttons of an age-gate time picker. Next reports whether the chosen year reaches the
 * picker's age limit (TimePickerView names the two outcomes onNext and onSubmit); close reports
 * onCancel.
 */
public interface PelneFenListener {
    void onCancel(Date date);

    void onLimitReached(Date date);

    void onLimitNotReached(Date date);

    default void onNext(Date date) {
        onLimitReached(date);
    }

    default void onSubmit(Date date) {
        onLimitNotReached(date);
    }
}
