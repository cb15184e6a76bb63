package app.profile.helper;

/**
 * The profile settings screen as its presenter and helpers see it: the ProfileCallbacks events
 * plus the names the age, birthday and nickname helpers call. Each extra name hands on to the
 * callback that does that work on the screen.
 */
public interface ProfileSettingsView extends ProfileCallbacks {
    /** The nickname passed its length check. */
    void onNicknameValid(String text);

    @Override
    default void onNameChanged(String name) {
        onNicknameValid(name);
    }

    default void showToast(String text) {
        onNicknameChanged(text);
    }

    default void showAgeRange(String ageRangeText, int textColor) {
        onCountdownTick(ageRangeText, textColor);
    }

    default void showBirthday(String birthday) {
        onCodeSent(birthday);
    }
}
