package app.lib.ui.kit.view.base.ext.util

import android.view.View

/** Takes view out of its parent, when it has one (AppUtils.removeFromParent). */
fun detachView(view: View) = app.util2.AppUtils.removeFromParent(view)
