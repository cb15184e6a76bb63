package app.attribution

/**
 * The attribution user state the store page reads, held by UgManager: the ug level, whether the
 * cold-start undertake (back flow included) has finished, and whether this install is new by the
 * local flag.
 */
class UgUserState(private val ugManager: UgManager) {

    /** The ug level kept in the attribution preferences; 0 until one is stored. */
    fun getUgLevel(): Int = ugManager.prefs.getInt(KEY_UG_LEVEL, 0)

    fun isBackflowUndertaken(): Boolean = ugManager.isColdStartFinished()

    fun isNewUserByLocal(): Boolean = ugManager.isNewUser()

    companion object {
        private const val KEY_UG_LEVEL = "ug_level"
    }
}
