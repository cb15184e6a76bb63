/*
 * Sends the bio's current length to the profile settings presenter after each edit, together with
 * the counter view it should update. Only afterTextChanged acts; the other two callbacks do
 * nothing.
 */
package app.core.biz.mine.profile.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.profile.helper.ProfileSettingsPresenter;

/** Keeps the bio length counter in step with the bio as it is typed. */
public final class BioTextWatcher implements TextWatcher {
    public final ProfileSettingsPresenter presenter;
    public final TextView limit;

    public BioTextWatcher(ProfileSettingsPresenter presenter, TextView limit) {
        this.presenter = presenter;
        this.limit = limit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable counts as length 0, so the counter is still updated.
        this.presenter.updateBioLimit(this.limit, s == null ? 0 : s.length());
    }
}
