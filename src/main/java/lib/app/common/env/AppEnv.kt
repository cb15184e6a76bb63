package lib.app.common.env

import app.debug.DebugSettings

/** The app's environment as the reader menu reads it: the debug settings of this install. */
object AppEnv {

    @JvmStatic
    fun getSettings(): DebugSettings = DebugSettings.getInstance()
}
