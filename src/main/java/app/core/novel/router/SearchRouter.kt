package app.core.novel.router

import android.content.Context
import app.navigation.AppNavigator
import app.report2.PageRecorder
import app.search.callbacks.SearchScrollAnchor

/** Opens the search page for the store page. */
object SearchRouter {
    fun openSearch(context: Context?, entryArgs: SearchScrollAnchor?, recorder: PageRecorder?) {
        AppNavigator.INSTANCE.openSearch(context, entryArgs, recorder)
    }
}
