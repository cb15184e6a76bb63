package com.kit.lib.ktx.ext

import android.app.Activity
import app.reader.core.ReaderLifecycleDispatcher
import app.report2.PageRecorder

/** Sends a reader lifecycle event (onCreate, onResume, onThemeChange, ...) to every registered care. */
fun ReaderLifecycleDispatcher.dispatchEvent(event: String, params: Any? = null, result: Any? = null, perform: Any? = null) =
    dispatchReaderLifecycle(event, params, result, perform)

/** The page recorder of a page object: its own when it makes one, else the one its activity was opened with. */
fun findPageRecorder(target: Any?): PageRecorder? = app.util2.AppUtils.getPageRecordFromObject(target)

/** The recorder of the page that opened this activity, handed over in its intent extras. */
fun findParentPageRecorder(activity: Activity?): PageRecorder? = app.player.callback.getPageRecorder(activity)
