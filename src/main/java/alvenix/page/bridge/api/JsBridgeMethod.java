/*
 * Defines a named bridge call: invoke gets JSON params and answers by passing a result map to
 * callback.
 */
package alvenix.page.bridge.api;

import java.util.Map;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface JsBridgeMethod {

    void invoke(JSONObject params, Function1<? super Map<String, Object>, Unit> callback);

    String getName();
}
