/*
 * Builds the app's network stack at startup as an essential task. It registers global request
 * interceptors in a fixed order, adds an AnyDoor interceptor in verbose mode, and sets a default
 * parameter provider. It then sets up the event bus and the MelveRen and Cronet startup under
 * nested catches, and finally installs XsSSNetworkClient. A failing MelveRen step only skips the
 * steps after it.
 */
package com.fenrivel.novel.launch.inittasks

import android.app.Application

import anydoor.holder.AnyDoorHolder
import anydoor.service.AnyDoorService

import app.debug.DebugFlags
import app.eventbus.EventBusConfig
import app.eventbus.EventBusRegistry
import app.launch.LaunchTaskRunner
import app.lifecycle.net.SsNetHelper
import app.log.reaper.NetworkUtil
import net.client.NetworkUtils as NetworkClientHolder
import app.net.service.ApiServiceCache
import app.net.session.ColdStartNetInterceptor
import app.net.session.SessionInterceptor
import app.net.session.TranslateInterceptor
import app.network.weaknet.NetworkDependAdapter
import app.network2.TnetDependencyProvider
import app.network2.melveren.MelveRenConfig
import app.network2.melveren.MelveRenHelper
import app.permission.PermissionRequester
import app.praise2.CommonParamsProvider
import app.praise2.NoopPraiseCallback
import app.startup.init.FeedCookieInterceptor
import app.startup.init.StartupNetHelper
import novel.weaknetopt.WeakNetOptManager as WeakNetOptimizer

import com.bytedance.retrofit2.intercept.Interceptor
import com.bytedance.ttnet.TTNetInit
import com.fenrivel.baselib.sync.AppContextDelegator
import com.fenrivel.baselib.sync.basetask.AbsDebugTask
import com.fenrivel.baselib.sync.basetask.AbsInitTask
import com.fenrivel.novel.base.XsSSNetworkClient

class MelveRenWorkInitializer : AbsInitTask() {

    override fun isEssential(): Boolean {
        return true
    }

    override fun init2(application: Application) {
        if (DebugFlags.isVerboseEnabled) {
            val c = Class.forName("e.books.reading.apps.worlddebug.anydoor.AnyDoorInitializer")
                .getConstructor().newInstance() as AbsDebugTask
            LaunchTaskRunner.runTask(AppContextDelegator.INSTANCE.application, c)
        }
        // Added in this order and before any interceptor registered further down in init2.
        ApiServiceCache.addGlobalInterceptor(WeakNetOptimizer.TimeoutInterceptor())
        ApiServiceCache.addGlobalInterceptor(SessionInterceptor())
        ApiServiceCache.addGlobalInterceptor(TranslateInterceptor())
        ApiServiceCache.addGlobalInterceptor(ColdStartNetInterceptor())
        if (DebugFlags.isVerboseEnabled) {
            var service = AnyDoorHolder.service
            if (service == null) {
                // Resolve the AnyDoor service reflectively on first use
                try {
                    // Looks up a static inst method and calls it with a null receiver. Any failure
                    // is printed, the holder stays null, and no AnyDoor interceptor is added.
                    val instMethod = Class.forName("com.ss.android.anywheredoor.core.AnyDoorServiceImpl")
                        .getDeclaredMethod("inst")
                    instMethod.isAccessible = true
                    AnyDoorHolder.service = instMethod.invoke(null) as AnyDoorService?
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                service = AnyDoorHolder.service
            }
            val anydoor = service?.create()
            // A null result or one that is not an Interceptor is silently skipped.
            if (anydoor is Interceptor) {
                ApiServiceCache.addGlobalInterceptor(anydoor)
            }
        }
        // Sets the default only when no provider is set, so an earlier one is kept.
        if (NetworkUtil.paramsProvider == null) {
            NetworkUtil.paramsProvider = CommonParamsProvider.INSTANCE
        }
        // If event bus setup throws, the whole MelveRen block is skipped. A failure inside the inner
        // try skips the remaining MelveRen steps. Either way the client at the end is still set.
        try {
            EventBusConfig.getInstance().depend = NetworkDependAdapter.INSTANCE
            val bus = EventBusRegistry.getInstance()
            bus.register(NetworkDependAdapter.INSTANCE)
            try {
                TTNetInit.setMelveRenDepend(TnetDependencyProvider())
                val config: MelveRenConfig = MelveRenConfig.getInstance()

                // Passed as the last argument of tryInitMelveRen.
                val initClientMessageSender = true
                // Creates the helper only when none exists, so tryInitMelveRen below gets a
                // non-null instance.
                if (MelveRenHelper.instance == null) {
                    synchronized(MelveRenHelper::class.java) {
                        MelveRenHelper.instance = MelveRenHelper()
                    }
                }
                TTNetInit.tryInitMelveRen(
                    application, application, config, MelveRenHelper.instance,
                    NoopPraiseCallback(), initClientMessageSender
                )
                TTNetInit.preInitCronetKernel()
                // Reached only when MelveRen init and Cronet pre-init returned without throwing.
                PermissionRequester.coldStartFlag.set(true)
                val interceptors = SsNetHelper.interceptor
                // The previous interceptor is handed to the FeedCookieInterceptor that replaces
                // it.
                SsNetHelper.interceptor = FeedCookieInterceptor(interceptors)
                // Added last and only if every step above in this block succeeded.
                ApiServiceCache.addGlobalInterceptor(StartupNetHelper.RequestLogger())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs even when MelveRen initialization threw, because both exceptions are caught
        // above.
        NetworkClientHolder.setNetworkClient(XsSSNetworkClient())
    }
}
