/*
 * Reacts to each new nickname text. It tracks the text's length, clears a failed name check once
 * the user deletes characters, and holds the name to at most 32 characters.
 */
package app.profile.helper;

import android.widget.EditText;

import analytics.event.Params;
import app.report2.ReportManager;

import io.reactivex.functions.Consumer;

public final class NicknameTextConsumer<T> implements Consumer {
    public final ProfileSettingsPresenter viewModel;
    public final EditText editText;

    public NicknameTextConsumer(ProfileSettingsPresenter viewModel, EditText editText) {
        this.viewModel = viewModel;
        this.editText = editText;
    }

    @Override
    public void accept(Object o) {
        String source = (String) o;
        ProfileSettingsPresenter presenter = viewModel;
        int length = source.length();
        // srcGender holds the previous text length here. After a failed check, a shorter text
        // resets it to 0, clears nameVerifyFailed and calls onVerifyStarted.
        if (presenter.nameVerifyFailed && length < presenter.srcGender) {
            presenter.srcGender = 0;
            presenter.nameVerifyFailed = false;
            presenter.profileCallback.onVerifyStarted();
        } else {
            presenter.srcGender = length;
        }

        // At 33 or more characters, the character before the cursor is removed. For example, 33
        // characters with the cursor at 33 give newCursor 32 and a 32-character result, which is
        // passed with the original text to onAccountBound.
        if (source.length() > 32) {
            int cursorPosition = editText.getSelectionStart();
            // A cursor at 0, or a negative selection, falls back to the end of the text.
            if (cursorPosition <= 0) {
                cursorPosition = source.length();
            }
            int newCursor = cursorPosition - 1;
            // drop the character just typed before the cursor
            String before = source.substring(0, newCursor);
            String after = source.substring(cursorPosition);
            viewModel.profileCallback.onAccountBound(source, before + after, newCursor);
            Params params = new Params();
            params.put("error_type", "profile_edit_nickname_toolong_failed_toast");
            ReportManager.onReport("profile_setting_error", params);
        } else {
            viewModel.profileCallback.onNameChanged(source);
        }
    }
}
