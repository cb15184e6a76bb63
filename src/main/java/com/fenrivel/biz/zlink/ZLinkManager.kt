package com.fenrivel.biz.zlink

import android.net.Uri

/**
 * Holds the deep link the app was opened with until the splash consumes it; the splash clears it
 * once the link is opened.
 */
object ZLinkManager {
    @JvmStatic
    var incomingUri: Uri? = null
}
