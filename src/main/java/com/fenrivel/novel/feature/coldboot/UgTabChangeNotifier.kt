package com.fenrivel.novel.feature.coldboot

import app.activity.ActivityRecordManager

/**
 * Told when the store page switches tabs: attribution is tried again from the tab change, with
 * the activity on top as the dispatcher's context. One dispatcher serves every tab change.
 */
object UgTabChangeNotifier {

    private val dispatcher: UgDispatcher by lazy { UgDispatcher() }

    fun notifyTabChanged() {
        dispatcher.context = ActivityRecordManager.getInstance().lastActivity
        UgDispatcher.tryPerformAttribution(dispatcher, isCallFromTabChange = true)
    }
}
