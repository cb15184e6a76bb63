/*
 * Sends ViewApi messages to ApiHandlers registered by integer target, then recycles each message.
 * Target 0 goes to every registered handler in registration order. Any other target goes to its
 * one handler, or to none if nothing is registered for it. After handling, every field is cleared
 * and the ViewApi is pushed onto ViewApi's shared pool under POOL_LOCK while fewer than POOL_SIZE
 * are held.
 */
package app.view.dispatch;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Api 分发者实现
 */
public final class ApiDispatcherImpl implements ApiDispatcher {

    /**
     * Insertion order decides broadcast order. Registering an existing target again replaces its
     * handler but keeps its position.
     */
    public final Map<Integer, ApiHandler> handlers = new LinkedHashMap<>();

    @Override
    public void dispatch(ViewApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        if (api.target == 0) {
            // Handlers must not register or unregister during a broadcast, because this iterator
            // is still walking the map.
            Iterator<Map.Entry<Integer, ApiHandler>> iterator = handlers.entrySet().iterator();
            while (iterator.hasNext()) {
                iterator.next().getValue().handle(api);
            }
        } else {
            ApiHandler handler = handlers.get(api.target);
            if (handler != null) {
                handler.handle(api);
            }
        }
        // 重置后放回缓存池
        api.target = 0;
        // Clearing drops the references to the params and callback before pooling. The caller
        // should not keep using the instance after dispatch, because it is now linked into the
        // pool list.
        api.what = 0;
        api.paramsA = null;
        api.paramsB = null;
        api.paramsC = null;
        api.paramsD = null;
        api.next = null;
        api.callback = null;
        synchronized (ViewApi.POOL_LOCK) {
            int size = ViewApi.poolSize;
            // Once the pool already holds POOL_SIZE instances, this one is not pooled.
            if (size < ViewApi.POOL_SIZE) {
                api.next = ViewApi.pool;
                ViewApi.pool = api;
                size++;
                ViewApi.poolSize = size;
            }
        }
    }

    @Override
    public void register(int target, ApiHandler handler) {
        Intrinsics.checkNotNullParameter(handler, "executor");
        handlers.put(target, handler);
    }

    @Override
    public void unregister(int target) {
        // Removing a target that was never registered does nothing.
        if (handlers.containsKey(target)) {
            handlers.remove(target);
        }
    }
}
