package com.fenrivel.baselib.launch

import android.net.Uri

/**
 * The launch's target: the reader link the splash opens directly when it goes back into the last
 * book.
 */
object LaunchUriHolder {
    @JvmStatic
    var readerUri: Uri? = null
}
