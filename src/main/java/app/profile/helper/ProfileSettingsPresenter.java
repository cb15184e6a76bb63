package app.profile.helper;

import android.widget.TextView;

/**
 * The presenter of the profile settings screen: ProfileSettingsViewModel under the name the
 * screen and its helpers use, with the members they read besides.
 */
public final class ProfileSettingsPresenter extends ProfileSettingsViewModel {
    /** The screen; the same object as view. */
    public final ProfileSettingsView profileCallback;
    /** The nickname and bio as loaded, compared with the edited ones on submit. */
    public String srcNickname;
    public String srcBio;
    /** Takes and crops the avatar photo. */
    public final ProfileHelper avatarPicker = avatarHolder;

    public ProfileSettingsPresenter(ProfileSettingsView view) {
        super(view);
        this.profileCallback = view;
    }

    /** Shows the bio length against its limit, e.g. "12/80". */
    public final void updateBioLimit(TextView limit, int length) {
        showNicknameLimit(limit, length);
    }
}
