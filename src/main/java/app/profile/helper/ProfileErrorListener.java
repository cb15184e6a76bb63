/*
 * Passes the outcome of an avatar upload to a ProfileHelperCallback. The constructor registers
 * this object as the helper's listener, so the helper's notifyError reaches it. onFailure goes
 * through notifyError, which clears the in-flight holder before onError forwards the code and
 * message.
 */
package app.profile.helper;

import androidx.annotation.NonNull;

import app.net.session.ApiCallbacks;

public class ProfileErrorListener implements ApiCallbacks.Listener {
    public final ProfileHelper helper;
    public final ProfileHelper.ProfileHelperCallback callback;

    public ProfileErrorListener(ProfileHelper profileHelper, ProfileHelper.ProfileHelperCallback profileHelperCallback) {
        this.helper = profileHelper;
        this.callback = profileHelperCallback;
        // Building a second listener for the same helper replaces the first one.
        profileHelper.listener = this;
    }

    /** The upload gave the avatar's url. */
    public void onSuccess(String url) {
        ProfileHelper.ProfileHelperCallback profileHelperCallback = this.callback;
        if (profileHelperCallback != null) {
            profileHelperCallback.onDenied(url);
        }
    }

    /**
     * Routes through the helper so the upload is marked ended before the callback hears of the
     * error.
     */
    public void onFailure(int code, String message) {
        this.helper.notifyError(code, message);
    }

    @Override
    public void onError(int code, @NonNull String message) {
        ProfileHelper.ProfileHelperCallback profileHelperCallback = this.callback;
        if (profileHelperCallback != null) {
            profileHelperCallback.onError(code, message);
        }
    }
}
