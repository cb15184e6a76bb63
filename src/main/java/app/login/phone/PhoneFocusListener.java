/*
 * When the phone input loses focus while the fragment is shown to the user and the keyboard is
 * hidden, posts a PhoneInputFocusRunnable to run 500 ms later and take focus back.
 */
package app.login.phone;

import android.view.View;

import app.player.callback.AppUtils;

import com.fenrivel.novel.pages.mine.phone.LoginPhoneNumFragment;

public final class PhoneFocusListener implements View.OnFocusChangeListener {
    public final /* synthetic */ LoginPhoneNumFragment this$0;

    public PhoneFocusListener(LoginPhoneNumFragment loginPhoneNumFragment) {
        this.this$0 = loginPhoneNumFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        boolean isKeyboardVisible = AppUtils.isKeyboardVisible(this.this$0.getActivity());
        // Read as: user-visible hint true, fragment visible, keyboard hidden, focus lost; if any
        // of these fails, focus is left where it went.
        if (!(!this.this$0.getUserVisibleHint() || !this.this$0.isVisible()) && !isKeyboardVisible && !hasFocus) {
            LoginPhoneNumFragment loginPhoneNumFragment = this.this$0;
            loginPhoneNumFragment.mainHandler.postDelayed(new PhoneInputFocusRunnable(loginPhoneNumFragment), 500L);
        }
    }
}
