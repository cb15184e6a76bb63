/*
 * At startup, as an essential task, builds the router's NInterfaceInitializer by class name and
 * runs it as a BlockingAction.
 */
package com.fenrivel.novel.launch.inittasks

import android.app.Application

import app.widget.scheme.BlockingAction

import com.fenrivel.baselib.sync.basetask.AbsInitTask

class NInterfaceInitializer : AbsInitTask() {

    override fun isEssential(): Boolean {
        return true
    }

    override fun init2(application: Application) {
        // Failures in lookup, construction or the cast are not caught and leave init2 as
        // exceptions.
        val initializer = Class.forName("com.fenrivel.novel.router.NInterfaceInitializer").newInstance() as BlockingAction
        initializer.execute()
    }
}
