package lib.app.common.util

import android.view.View

/** Hides the view and frees its space in the layout. */
fun View.setGone() {
    visibility = View.GONE
}
