package dorveza.view

import dorveza.context.BaseContext
import dorveza.log.PerfTracer

/** The making of one Lynx kit view: when it started and finished, and the view it gave. */
class LynxRenderSession(private val hybridContext: BaseContext, private val callback: RenderCallback) {
    var view: KitView? = null
        private set

    fun start() {
        PerfTracer.instance.record(hybridContext.containerId ?: "", "render_session_start", System.currentTimeMillis())
    }

    fun finish() {
        PerfTracer.instance.record(hybridContext.containerId ?: "", "render_session_finish", System.currentTimeMillis())
    }

    fun attach(view: KitView) {
        this.view = view
        callback.onViewCreated(view)
    }
}
