/*
 * When the verbose debug flag is on, loads two debug initializer classes by name, builds each
 * through its no-arg constructor and runs it through LaunchTaskRunner, JaCoCo first and then
 * Wrangler. isEnabled reports the same flag.
 */
package com.fenrivel.novel.launch.inittasks

import android.app.Application

import app.debug.DebugFlags
import app.launch.LaunchTaskRunner

import com.fenrivel.baselib.sync.AppContextDelegator
import com.fenrivel.baselib.sync.basetask.AbsDebugTask
import com.fenrivel.baselib.sync.basetask.AbsInitTask

class DebugAsyncWidgetInitializer : AbsInitTask() {

    override fun init2(application: Application) {
        if (DebugFlags.isVerboseEnabled) {
            // Nothing here is caught, so a missing class or a failed cast ends init2 with an
            // exception before the second task runs.
            val jacocoInitializerClass = Class.forName("e.books.reading.apps.worlddebug.initializer.JaCocoInitializer")
            val jacocoTask = jacocoInitializerClass.getConstructor().newInstance() as AbsDebugTask
            LaunchTaskRunner.runTask(AppContextDelegator.INSTANCE.application, jacocoTask)
            val wranglerTask = Class.forName("e.books.reading.apps.worlddebug.initializer.WranglerInitializer")
                .getConstructor().newInstance() as AbsDebugTask
            LaunchTaskRunner.runTask(AppContextDelegator.INSTANCE.application, wranglerTask)
        }
    }

    override fun isEnabled(): Boolean {
        return DebugFlags.isVerboseEnabled
    }
}
