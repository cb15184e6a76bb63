/*
 * Runnable that replays one sendEvent call with the element, event name and parameters captured at
 * construction, so the event can be posted to the UI thread and sent from there.
 */
package app.lynx.elements;

import com.fenrivel.novel.hybrid.spark.element.LynxLottieView;

import java.util.Map;

public final class LynxEventDispatcher implements Runnable {
    public final LynxLottieView element;
    public final String eventName;
    public final Map<String, Object> eventParams;

    public LynxEventDispatcher(LynxLottieView lynxLottieView, String eventName, Map<String, Object> map) {
        this.element = lynxLottieView;
        this.eventName = eventName;
        this.eventParams = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.element.sendEvent(this.eventName, this.eventParams);
    }
}
