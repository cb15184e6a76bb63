/*
 * Runs an SSO login when the observed source completes without a value. The login is skipped when
 * the saved pass flag is already true.
 */
package app.splash

import app.rx.main.FallbackObserver
import app.sso.SsoListener
import app.sso.SsoLoginRequest
import app.sso.SsoPrefs

class SsoInitTask : FallbackObserver<String>(TAG) {

    override fun onEmpty() {
        // Missing preference reads as false, so a first run always attempts the login.
        if (!SsoPrefs.prefs.getBoolean("sso_pass_key", false)) {
            val request = SsoLoginRequest()
            // The SSO implementation is loaded by class name
            val x: SsoListener  = Class.forName("e.books.reading.apps.worlddebug.initializer.BDFeedbackerUtils").getConstructor().newInstance() as  SsoListener
            x.onSsoResult(request)
        }
    }

    companion object {
        private const val TAG = "lark_sso"
    }
}
