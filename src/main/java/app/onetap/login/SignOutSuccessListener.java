/*
 * Shared listener for a finished One Tap sign-out task; it only logs success under the OneTapLogin
 * tag and ignores the Void result.
 */
package app.onetap.login;

import app.image.LogUtils2;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SignOutSuccessListener<TResult> implements OnSuccessListener<Void> {
    public static final SignOutSuccessListener INSTANCE = new SignOutSuccessListener<>();

    @Override
    public void onSuccess(Void result) {
        LogUtils2.infoLogAlt("OneTapLogin", "OneTap signOut success!");
    }
}
