package app.pelnefen;

import java.util.Date;

/**
 * The buttons of a birthday picker, as the pickers' PelneFenListener. Its users name the three
 * outcomes in several ways; each name hands on to the next down its line, so a listener overrides
 * the one name it uses. Age limit reached: onLimitReached, onNext, onTimeAboveAge, onBirthdayNext,
 * onConfirm. Not reached: onLimitNotReached, onSubmit, onTimeBelowAge, onIneligible, onUnderAge,
 * onBirthdayConfirmed. Closed: onCancel, onDialogClosed, onClose, onBirthdayClosed.
 */
public interface BirthdayPickerListener extends PelneFenListener {
    @Override
    default void onLimitReached(Date date) {
        onNext(date);
    }

    @Override
    default void onNext(Date date) {
        onTimeAboveAge(date);
    }

    /** DatePickerView's name: the picked age reaches the limit. */
    default void onAgeConfirmed(Date date) {
        onTimeAboveAge(date);
    }
    /** DatePickerView's name: the picked age is below the limit. */
    default void onAgeRejected(Date date) {
        onTimeBelowAge(date);
    }
    default void onTimeAboveAge(Date date) {
        onBirthdayNext(date);
    }

    default void onBirthdayNext(Date date) {
        onConfirm(date);
    }

    default void onConfirm(Date date) {
    }

    @Override
    default void onLimitNotReached(Date date) {
        onSubmit(date);
    }

    @Override
    default void onSubmit(Date date) {
        onTimeBelowAge(date);
    }

    default void onTimeBelowAge(Date date) {
        onIneligible(date);
    }

    default void onIneligible(Date date) {
        onUnderAge(date);
    }

    default void onUnderAge(Date date) {
        onBirthdayConfirmed(date);
    }

    default void onBirthdayConfirmed(Date date) {
    }

    @Override
    default void onCancel(Date date) {
        onDialogClosed(date);
    }

    default void onDialogClosed(Date date) {
        onClose(date);
    }

    default void onClose(Date date) {
        onBirthdayClosed(date);
    }

    default void onBirthdayClosed(Date date) {
    }

    /** Told each date the wheels show. */
    default void onTimeChanged(Date date) {
    }
}
