package app.common.lib.ext.utils

import android.os.Bundle
import app.report2.PageRecorder

/**
 * The page recorder this bundle carries, or null when there is none.
 */
fun Bundle?.getPageRecordFromBundle(): PageRecorder? = app.player.callback.getPageRecorder(this)
