package app.util2

import android.view.View
import app.player.callback.setThrottledClickListener

/** Sets listener on this view, throttled so that a quick double tap clicks once. */
fun View.safeSetClick(listener: View.OnClickListener) {
    setThrottledClickListener(this) { listener.onClick(this) }
}
