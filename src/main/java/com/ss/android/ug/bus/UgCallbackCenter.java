/*
 * Routes events to callbacks by event type, always on the main thread. subscribe stores a callback
 * under the type argument of its EventCallback interface and, when a LifecycleOwner is given,
 * removes it again on ON_DESTROY. dispatch looks up the event's runtime class and calls every
 * callback stored there. Both methods repost themselves to mainHandler when called off the main
 * looper, so they only read and change the maps from the main thread.
 */
package com.ss.android.ug.bus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

public class UgCallbackCenter {
    /**
     * Placeholder value for every entry of the per-type maps, which serve as sets;
     * ConcurrentHashMap does not accept null values.
     */
    public static final Object lock = new Object();

    public static final ConcurrentHashMap<Type, ConcurrentHashMap<EventCallback, Object>>
            callbacksByType = new ConcurrentHashMap<>();


    public static final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * 分发事件通知
     *
     * @param event 事件
     */
    public static <Event> void dispatch(final Event event) {
        // 都回到在主线程
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                   dispatch(event);
                }
            });
            return;
        }

        // 查找类型是否注册过
        ConcurrentHashMap<EventCallback, Object> m = callbacksByType.get(event.getClass());
        if (m != null) {
            // 通知所有订阅该事件类型的回调
            for (EventCallback c: m.keySet()) {
                if (c != null) {
                    c.onEvent(event);
                }
            }
        }
    }

    /**
     * 订阅事件的分发，EVENT代表想要订阅的事件的类型。
     *
     * @param callback 回调，为null时直接返回
     */
    public static <EVENT> void subscribe(final LifecycleOwner lifecycleOwner, final EventCallback<EVENT> callback) {
        // 避免无效的引用
        if (callback == null) {
            return;
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            // 都回到在主线程
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    subscribe(lifecycleOwner, callback);
                }
            });
            return;
        }

        // 先获取到想要订阅的事件，通过反射泛型参数列表第一个值获取订阅的事件
        final Type eventType = ((ParameterizedType) callback.getClass().
                 getGenericInterfaces()[0]).getActualTypeArguments()[0];

        // 注册订阅
        ConcurrentHashMap<EventCallback, Object> m = callbacksByType.get(eventType);
        if (m == null) {
            m = new ConcurrentHashMap<>();
            callbacksByType.put(eventType, m);
        }

        final ConcurrentHashMap<EventCallback, Object> callbackMap = m;
        callbackMap.put(callback, lock);

        // 在有生命周期的前提下才需要自动移除
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
                @SuppressWarnings("unused")
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    callbackMap.remove(callback);
                    if (callbackMap.isEmpty()) {
                        callbacksByType.remove(eventType);
                    }
                }
            });
        }
    }

    public interface EventCallback<T> {
        void onEvent(T data);
    }
}
