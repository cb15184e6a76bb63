package dorveza.lynx

import dorveza.context.BaseContext
import dorveza.log.PerfTracer

/** Told when a Lynx view's engine has started; records the time for the page. */
class LynxInitListener(private val hybridContext: BaseContext) {
    fun onInit() {
        PerfTracer.instance.record(hybridContext.containerId ?: "", "lynx_init", System.currentTimeMillis())
    }
}
