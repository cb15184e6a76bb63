package dorveza.core

import android.content.Context

/** The application context, for code that has none at hand: the one the app's settings use. */
object AppContextProvider {
    @JvmStatic
    fun get(): Context = app.lib.settings.sdk.loader.impl.AppContextProvider.getContext()
}
