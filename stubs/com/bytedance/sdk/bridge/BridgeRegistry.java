// Stand-in for com.bytedance.sdk.bridge.BridgeRegistry (the JS bridge SDK's registry of bridge methods), written from its callers.
package com.bytedance.sdk.bridge;

import android.util.Log;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeInfo;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/** Bridge methods by name, found on registered objects through their @BridgeMethod annotations. */
public final class BridgeRegistry {
    public static final BridgeRegistry INSTANCE = new BridgeRegistry();

    private static final String ALL_PARAMS = "__all_params__";
    private static final ConcurrentHashMap<String, BridgeInfo> GLOBAL = new ConcurrentHashMap<>();

    private BridgeRegistry() {
    }

    /** Registers every @BridgeMethod of the object; a later registration of a name wins. */
    public static void registerBridge(Object subscriber) {
        for (BridgeInfo info : scan(subscriber)) {
            GLOBAL.put(info.getBirdgeMethodinfo().getName(), info);
        }
    }

    public static BridgeInfo getBridgeMethodInfoByName(String name) {
        return name == null ? null : GLOBAL.get(name);
    }

    /** The object's @BridgeMethod methods, public ones of its class and its supertypes. */
    public static List<BridgeInfo> scan(Object subscriber) {
        List<BridgeInfo> infos = new ArrayList<>();
        if (subscriber == null) {
            return infos;
        }
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(BridgeMethod.class)) {
                infos.add(new BridgeInfo(subscriber, method));
            }
        }
        return infos;
    }

    /**
     * Calls the method with its arguments taken from params; answers what a synchronous method
     * returns, or null when the method answers later through the context.
     */
    public static BridgeResult runBridgeMethod(BridgeInfo info, JSONObject params, IBridgeContext context) {
        Method method = info.getBirdgeMethodinfo().getMethod();
        if (params == null) {
            params = new JSONObject();
        }
        Class<?>[] types = method.getParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            BridgeParam param = null;
            boolean isContext = false;
            for (Annotation a : annotations[i]) {
                if (a instanceof BridgeParam) {
                    param = (BridgeParam) a;
                } else if (a instanceof BridgeContext) {
                    isContext = true;
                }
            }
            if (isContext || types[i] == IBridgeContext.class) {
                args[i] = context;
            } else if (param != null) {
                args[i] = ALL_PARAMS.equals(param.value()) ? params : argument(params, param, types[i]);
            } else {
                args[i] = defaultValue(types[i]);
            }
        }
        try {
            Object result = method.invoke(info.getSubscriber(), args);
            return result instanceof BridgeResult ? (BridgeResult) result : null;
        } catch (InvocationTargetException e) {
            Log.e("BridgeRegistry", "bridge " + method.getName() + " failed", e.getCause());
            return BridgeResult.createErrorResult(String.valueOf(e.getCause()));
        } catch (IllegalAccessException | IllegalArgumentException e) {
            Log.e("BridgeRegistry", "bridge " + method.getName() + " cannot be called", e);
            return BridgeResult.createErrorResult(String.valueOf(e));
        }
    }

    private static Object argument(JSONObject params, BridgeParam param, Class<?> type) {
        String key = param.value();
        boolean has = params.has(key) && !params.isNull(key);
        if (type == int.class || type == Integer.class) {
            return has ? params.optInt(key, param.defaultInt()) : param.defaultInt();
        } else if (type == long.class || type == Long.class) {
            return has ? params.optLong(key, param.defaultLong()) : param.defaultLong();
        } else if (type == boolean.class || type == Boolean.class) {
            return has ? params.optBoolean(key, param.defaultBoolean()) : param.defaultBoolean();
        } else if (type == double.class || type == Double.class) {
            return params.optDouble(key, 0d);
        } else if (type == float.class || type == Float.class) {
            return (float) params.optDouble(key, 0d);
        } else if (type == String.class) {
            return has ? params.optString(key) : param.defaultString();
        } else if (type == JSONObject.class) {
            return params.optJSONObject(key);
        } else if (type == JSONArray.class) {
            return params.optJSONArray(key);
        }
        return has ? params.opt(key) : null;
    }

    private static Object defaultValue(Class<?> type) {
        if (type == int.class) {
            return 0;
        } else if (type == long.class) {
            return 0L;
        } else if (type == boolean.class) {
            return false;
        } else if (type == double.class) {
            return 0d;
        } else if (type == float.class) {
            return 0f;
        }
        return null;
    }
}
