package common.storage

import android.content.Context
import android.content.SharedPreferences
import app.util2.AppUtils

/**
 * This context's private preferences file of the given name.
 */
fun Context.getPrivatePrefs(name: String): SharedPreferences = AppUtils.getPrivatePrefs(this, name)
