/*
 * Feeds each nickname edit into a PublishSubject as a String, once per edit after the text has
 * changed; the other two callbacks do nothing.
 */
package app.core.biz.mine.profile.settings;

import android.text.Editable;
import android.text.TextWatcher;

import io.reactivex.subjects.PublishSubject;

/** Hands each nickname edit to the subject that the screen debounces before checking it. */
public final class NicknameTextWatcher implements TextWatcher {
    public final PublishSubject<String> subject;

    public NicknameTextWatcher(PublishSubject<String> subject) {
        this.subject = subject;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A PublishSubject passes each value only to observers subscribed at that moment, so edits
        // made before the screen subscribes are dropped.
        this.subject.onNext(String.valueOf(s));
    }
}
