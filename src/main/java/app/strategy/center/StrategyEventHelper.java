/*
 * Declares two strategy-event notification hooks, one taking a string value with JSON parameters
 * and one taking two ints with a string. Both bodies are empty, so the listener is never called.
 */
package app.strategy.center;

import com.ss.ttvideoengine.strategrycenter.IStrategyEventListener;

import org.json.JSONObject;

public final class StrategyEventHelper {
    public static void notifyStrategyEvent(
            IStrategyEventListener listener,
            String key,
            String value,
            JSONObject params) {
    }

    public static void notifyStrategyEventInt(
            IStrategyEventListener listener,
            String key,
            int now,
            int total,
            String values) {
    }
}
