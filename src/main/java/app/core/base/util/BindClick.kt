package app.core.base.util

import android.view.View
import app.player.callback.setClickWithFeedback

/**
 * A throttled click on view goes to listener, with press feedback of the given type (0 dims the
 * pressed view to 0.3, 1 to 0.6); a null view is skipped.
 */
fun bindClick(view: View?, listener: View.OnClickListener, type: Int = 0) {
    view?.setClickWithFeedback(listener, type)
}
