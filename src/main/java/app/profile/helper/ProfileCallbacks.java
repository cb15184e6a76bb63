/*
 * Listener contract for profile edits. Each method reports one changed field or step: names,
 * email, phone, region, a date as year, month and day, sent codes, countdown ticks with seconds,
 * login start, and verification start, finish and status changes.
 */
package app.profile.helper;

import com.fenrivel.novel.rpc.model.ProfileVerifyStatus;

public interface ProfileCallbacks {
    void onAccountBound(String text, String extra, int code);

    void onAvatarChanged(String url);

    void onCodeSent(String text);

    void onCountdownTick(String text, int seconds);

    void onDateChanged(int year, int month, int day);

    void onEmailChanged(String email);

    void onLoginStarted();

    void onNameChanged(String name);

    void onNicknameChanged(String nickname);

    void onPhoneChanged(String phone);

    void onRegionChanged(String region);

    void onVerifyFinished();

    void onVerifyStarted();

    void onVerifyStatusChanged(ProfileVerifyStatus status, ProfileVerifyStatus otherStatus);
}
