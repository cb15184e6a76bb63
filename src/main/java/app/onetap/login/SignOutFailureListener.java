/*
 * Shared listener for a failed One Tap sign-out task; it only logs the exception's localized
 * message under the OneTapLogin tag.
 */
package app.onetap.login;

import app.image.LogUtils2;

import com.google.android.gms.tasks.OnFailureListener;

public final class SignOutFailureListener implements OnFailureListener {
    public static final SignOutFailureListener INSTANCE = new SignOutFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        LogUtils2.infoLogAlt("OneTapLogin", "OneTap signOut fail:" + exc.getLocalizedMessage());
    }
}
