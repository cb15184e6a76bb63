/*
 * Holds profile settings: a follow action timeout and three switches for crop, URI parsing and the
 * new avatar upload API. getInstance returns the settings object registered for
 * IProfileContentSettingsConfig, or a fresh all-default instance when none is found, so callers
 * always get a non-null config.
 */
package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import com.fenrivel.novel.ssconfig.settings.IProfileContentSettingsConfig;

public final class ProfileContentSettingsConfig {
    @com.google.gson.annotations.SerializedName("follow_action_timeout")
    private final int followActionTimeout;
    @com.google.gson.annotations.SerializedName("is_profile_settings_fresco_crop_open")
    private final boolean profileSettingsFrescoCropOpen;
    @com.google.gson.annotations.SerializedName("is_profile_settings_uri_parse_opt")
    private final boolean profileSettingsUriParseOpt;
    @com.google.gson.annotations.SerializedName("is_upload_avatar_use_new_api")
    private final boolean uploadAvatarUseNewApi;

    public ProfileContentSettingsConfig() {
        // Mask 15 replaces every argument, giving timeout 3000 and all three switches true.
        this(0, false, false, false, 15);
    }

    public static final ProfileContentSettingsConfig getInstance() {
        Object settings = SsConfigManager.getSettings(IProfileContentSettingsConfig.class);
        // This fallback uses the same mask 15 defaults as the no-argument constructor.
        if (settings == null) {
            settings = new ProfileContentSettingsConfig(0, false, false, false, 15);
        }
        // The registered object must be a ProfileContentSettingsConfig, or this cast throws.
        return (ProfileContentSettingsConfig) settings;
    }

    public final int getFollowActionTimeout() {
        return this.followActionTimeout;
    }

    public final boolean getProfileSettingsFrescoCropOpen() {
        return this.profileSettingsFrescoCropOpen;
    }

    public final boolean getProfileSettingsUriParseOpt() {
        return this.profileSettingsUriParseOpt;
    }

    public final boolean getUploadAvatarUseNewApi() {
        return this.uploadAvatarUseNewApi;
    }

    /** Whether the avatar goes up through the reader API's uploadPicture2 (the new API). */
    public final boolean isUploadPicture2Enabled() {
        return getUploadAvatarUseNewApi();
    }

    /**
     * Bits 1, 2, 4 and 8 replace the timeout, crop, URI parse and new API arguments with 3000,
     * true, true and true; (500, false, false, false, 8) yields 500, false, false, true.
     */
    public ProfileContentSettingsConfig(int follow_action_timeout, boolean frescoCropOpen, boolean uriParseOpt, boolean useNewApi, int mask) {
        follow_action_timeout = (mask & 1) != 0 ? 3000 : follow_action_timeout;
        frescoCropOpen = (mask & 2) != 0 ? true : frescoCropOpen;
        uriParseOpt = (mask & 4) != 0 ? true : uriParseOpt;
        useNewApi = (mask & 8) != 0 ? true : useNewApi;
        this.followActionTimeout = follow_action_timeout;
        this.profileSettingsFrescoCropOpen = frescoCropOpen;
        this.profileSettingsUriParseOpt = uriParseOpt;
        this.uploadAvatarUseNewApi = useNewApi;
    }
}
