/*
 * Fans reader lifecycle events, named by string, out to each registered ReaderFeatureHost through
 * its feature or its pageCallback, and passes touch events on to registered listeners. Three
 * events take their own paths. Page interception walks the hosts in PageOrderComparator order
 * until one returns true. Back press walks a cached TipsPriorityComparator order until a feature
 * reports ready. onTipsNext runs TipsNextFilter over the hosts. Every other event maps to one
 * feature method and one callback method per host. For a fixed set of events, calls taking 10 ms
 * or more are reported with the host's business name.
 */
package app.reader.core

import android.os.SystemClock
import android.view.MotionEvent
import reader.ReaderClient
import chapter.ChapterItem
import reader.page.data.PageData
import reader.args.PagesArgs as InterceptArgs
import app.image.LogUtils2
import app.reader.api2.ReaderFeatureHost
import app.reader.api2.ReaderTag
import app.reader.api2.ReaderTouchListener
import app.reader.model.ReaderBaseModel as InterceptCache
import app.reader.config2.ReaderConfigSegment
import app.reader.report.ReaderMonitor
import com.fenrivel.novel.settings.containsElement
import com.fenrivel.novel.settings.sortListWith
import org.json.JSONObject

/**
 * Locator for plugins
 *
 * @constructor Create empty Reader lifecycle dispatcher
 */
class ReaderLifecycleDispatcher : ReaderTag {

    /**
     * Stores all plugins
     */
    private val lifeCares: MutableList<ReaderFeatureHost> = mutableListOf()

    /**
     * Stores all touch listeners
     */
    private val touchListeners: MutableList<ReaderTouchListener> = mutableListOf()

    /** The plugin and touch listener lists under the names the reader cares add themselves by. */
    @JvmField
    val readerCares: MutableList<ReaderFeatureHost> = lifeCares

    /**
     * Same list object as touchListeners, so listeners added here are the ones
     * dispatchPageTouchEvent calls.
     */
    @JvmField
    val observers: MutableList<ReaderTouchListener> = touchListeners

    /**
     * Plugins in back press order, rebuilt when the plugin count changes
     */
    private val sortedLifeCares: MutableList<ReaderFeatureHost> = mutableListOf()

    /**
     * params, result and perform carry event-specific values and are cast without checks, so a
     * value of the wrong type for the event throws ClassCastException. Unknown event names call
     * nothing and report nothing.
     */
    fun dispatchReaderLifecycle(event: String, params: Any?, result: Any?, perform: Any?) {
        LogUtils2.infoLogAlt("ReaderModule", "dispatchReaderLifecycle-$event")
        when (event) {
            "onInterceptPage" -> {
                val pageEvent = params as InterceptArgs
                val resultModel = result as InterceptCache
                val isFile = perform as Boolean
                // 返回true,表示拦截此次事件
                val presenters = lifeCares.toMutableList().apply {
                    if (size > 1)
                        this.sortListWith(PageOrderComparator())
                }
                for (presenter in presenters) {
                    val pageStart = SystemClock.elapsedRealtime()
                    var bModule = presenter.businessName
                    // A host with no page callback yields null, which does not stop the loop; only
                    // an explicit true does.
                    val intercepted = presenter.pageCallback?.onBeforeTurn(pageEvent, resultModel, isFile)
                    reportDispatchCost("onInterceptPage", bModule, pageStart)
                    if (intercepted == true) {
                        // The log reads pages[1], so an intercepting call needs pageEvent to hold
                        // at least two pages.
                        LogUtils2.infoLogAlt("ReaderModule", "${presenter.javaClass.name} onInterceptPage return true!currentPage=${pageEvent.pages[1].index} total=${pageEvent.pages[1].count} isJumpChapter=$isFile")
                        break
                    }
                }
                return
            }

            "onBackPress" -> {
                // The list starts empty, so the first back press with any host fills it. A later
                // call with the same hosts reuses the earlier order.
                if (sortedLifeCares.size != lifeCares.size || !sortedLifeCares.containsAll(lifeCares)) {
                    // The order is rebuilt only when the host set has changed: equal sizes plus
                    // containsAll means the same hosts, provided no host appears twice.
                    sortedLifeCares.clear()
                    forEachLifeCare(ReaderFeatureCollector(sortedLifeCares))
                    if (sortedLifeCares.size > 1)
                        sortedLifeCares.sortListWith(TipsPriorityComparator())
                }
                // 返回true,表示拦截此次事件
                for (lifeCare in sortedLifeCares) {
                    // Hosts with a null feature are passed over; the walk stops at the first ready
                    // feature in priority order.
                    if (lifeCare.feature?.isReady() == true) {
                        LogUtils2.infoLogAlt("ReaderModule", "${lifeCare.javaClass.name} backPressed return true!")
                        break
                    }
                }
                return
            }

            "onTipsNext" -> {
                // The filter is the handler for every host; the walk ends early only if it returns
                // true.
                forEachLifeCare(TipsNextFilter.INSTANCE)
                return
            }
        }
        // Shared across hosts. Each matched call resets startTime, and the else branches set it to
        // 0 so that reportDispatchCost skips events a host does not handle.
        var startTime = 0L
        var bModule = ""
        forEachLifeCare {
            bModule = it.businessName
            val plugin = it.feature
            if (plugin != null) {
                startTime = SystemClock.elapsedRealtime()
                when (event) {
                    "onDestroy" -> plugin.onDestroy()
                    "onPause" -> plugin.onRelease()
                    "onResume" -> plugin.onResume()
                    "onCreate" -> { plugin.onCreate() }
                    "onBackground" -> plugin.onTipsClose()
                    "onForeground" -> plugin.onLoad()
                    "onReaderBackToFront" -> plugin.setPageConfig(params as ReaderConfigSegment)
                    "onStop" -> plugin.onStop()
                    "onMenuShow" -> plugin.onInit()
                    "onMenuDismiss" -> plugin.onAttach()
                    "onLastReaderEnter" -> plugin.onPause()
                    "onFirstReaderEnter" -> plugin.onStart()
                    else -> startTime = 0L
                }

                reportDispatchCost(event, bModule, startTime)
            }
            val callback = it.pageCallback
            if (callback != null) {
                startTime = SystemClock.elapsedRealtime()
                when (event) {
                    "onReaderInitialized" -> {
                        callback.onBookInfoReady(params as ReaderClient)}
                    "onReaderDestroy" -> callback.onToast(params as String)
                    "onReaderInitErr" -> callback.onError2(params as Throwable?)
                    "onReaderLaunchProcessEnds" -> callback.onDataChanged()
                    "onFramePageChanged" -> callback.onChaptersLoaded(
                        params as PageData,
                        result as MutableList<PageData>,
                        perform as Boolean
                    )
                    "onTurnModeChanged" -> callback.onPageScrolled(params as Int, result as Int)
                    "onReaderThemeChange" -> callback.onPageSelected(params as Int)
                    "onChapterChanged" -> {
                        callback.onTipsShown(
                            params as ChapterItem,
                            result as Int
                        )
                    }
                    else -> startTime = 0L
                }
                reportDispatchCost(event, bModule, startTime)
            }

            // 嵌套扩散事件，持续个 false，直到距离触发的 lifeCase 为 true
            return@forEachLifeCare false
        }
    }

    /**
     * Works on a copy, so hosts added or removed by a handler do not disturb the walk. It returns
     * at the first handler that returns true.
     */
    private fun forEachLifeCare(handler: (ReaderFeatureHost) -> Boolean) {
        lifeCares.toMutableList()
            .forEach {
                if (handler.invoke(it))
                    return
            }
    }

    private fun reportDispatchCost(
        event: String,
        bName: String,
        startTime: Long
    ) {
        // For example, startTime 5000 and now 5012 gives 12 ms, which is reported for onCreate,
        // while 5008 gives 8 ms and is dropped. With startTime 0 the cost equals the whole uptime,
        // which the startTime check rejects.
        val cost = SystemClock.elapsedRealtime() - startTime
        // 不上报情况1 : cost过低时不上报
        // 不上报情况2 : startTime为初始值时不上报; 在event命中白名单时进行上报
        if(cost < 10L || startTime <= 0L || !TIMED_EVENTS.containsElement(event)) {
            return
        }
        ReaderMonitor.reportDuration(
            ReaderMonitor.INSTANCE, event,
            cost, false, null, null, null, null,
            JSONObject().apply {
                put("business_name", bName)
            }, 124
        )
    }

    /**
     * Calls every listener, in registration order, with the same event object.
     */
    fun dispatchPageTouchEvent(ev: MotionEvent) {
        touchListeners.forEach {
            it.onReaderTouchEvent(ev)
        }
    }

    companion object {
        /**
         * Only these event names ever reach ReaderMonitor; other events are timed but never
         * reported.
         */
        private val TIMED_EVENTS: Array<String> = arrayOf(
            "onInterceptPage",
            "onCreate",
            "onResume",
            "onMenuShow",
            "onFirstReaderEnter",
            "onReaderInitialized"
        )
    }
}
