/*
 * Reports a reading-related time in milliseconds to a page, chosen by the page's type parameter.
 * Three known types each read a dedicated value from the time manager of IAlveNixLiteService. Any
 * other type, or a missing one, is passed to getRange and the first element of the returned pair
 * is used. The value goes back under time_ms through the async callback.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;

import app.image.LogUtils2;
import app.util2.AppUtils;
import app.widget.scheme.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReadingTimeModule {
    public static final ReadingTimeModule INSTANCE = new ReadingTimeModule();

    /**
     * bridge 名称: alvenixGetReadingTime.
     */
    @BridgeMethod(
            value = "alvenixGetReadingTime",
            privilege = "protected",
            sync = "ASYNC"
    )
    public final void alvenixGetReadingTime(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) throws JSONException {
        String type = AppUtils.optStringFromBridge(bridgeContext, "bridgeContext", content, "content", "type");
        long time;
        if (type != null) {
            // a hash match whose string differs falls through to the generic lookup in default
            switch (type.hashCode()) {
                case 3496342:
                    if (type.equals("read")) {
                        time = ServiceLocator.getService(IAlveNixLiteService.class).getTimeManager().getInterval();
                        break;
                    }
                case 94843483:
                    if (type.equals("comic")) {
                        time = ServiceLocator.getService(IAlveNixLiteService.class).getTimeManager().getDuration();
                        break;
                    }
                case 1254582626:
                    if (type.equals("cumulative_read")) {
                        time = ServiceLocator.getService(IAlveNixLiteService.class).getTimeManager().getLastTime();
                        break;
                    }
                default:
                    // For example, type "weekly" matches no case, so the first value of
                    // getRange("weekly") is converted to a long.
                    time = ((Number) ServiceLocator.getService(IAlveNixLiteService.class).getTimeManager().getRange(type).getFirst()).longValue();
            }
        } else {
            // A null type cannot be switched on, so it takes this path and null is passed to
            // getRange.
            time = ((Number) ServiceLocator.getService(IAlveNixLiteService.class).getTimeManager().getRange(type).getFirst()).longValue();
        }
        JSONObject data = new JSONObject();
        data.put("time_ms", time);
        LogUtils2.infoLogAlt("AlveNixGetReadingTimeModule", "type= %s, data= %s", type, data);
        bridgeContext.callback(BridgeResult.Companion.createSuccessResult(data, "success"));
    }
}
