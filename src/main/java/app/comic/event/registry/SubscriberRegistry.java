/*
 * Routes each published object to the listeners registered for its runtime class, keyed by class
 * name. register finds that class by reflection and records it in two maps: subscribersByName is
 * what publish scans, and nameByListener lets unregister find the right set without reflection.
 * publish and unregister lock the whole instance, and register locks only its map updates.
 */
package app.comic.event.registry;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.comic.callback.EventListener;
import app.share.util.ShareUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class SubscriberRegistry implements EventRegistry {
    public final HashMap<EventListener, String> nameByListener = new HashMap<>();
    public final HashMap<String, Set<EventListener>> subscribersByName = new HashMap<>();

    @Override
    public synchronized void publish(@NonNull Object obj) {
        // The lookup uses the exact class name, so publishing a subclass of a registered event
        // type reaches only listeners keyed by the subclass's own name.
        Set<EventListener> set = this.subscribersByName.get(obj.getClass().getName());
        if (set != null && !set.isEmpty()) {
            // Iterating a copy lets a listener unregister itself during onEvent without a
            // ConcurrentModificationException; the lock is held for the whole delivery, so other
            // threads wait until every callback returns.
            for (EventListener listener : set.toArray(new EventListener[0])) {
                listener.onEvent(obj);
            }
        }
    }

    // Subscribes the listener to the class given as its first interface's type argument.
    @Override
    public <T> void register(EventListener<T> eventListener) {
        Type[] genericInterfaces = eventListener.getClass().getGenericInterfaces();
        if (genericInterfaces == null || genericInterfaces.length == 0) {
            ShareUtils.logComicError("fail to register,receiver =%s has no generic interfaces ", eventListener);
            return;
        }
        // Only the first directly implemented interface and its first type argument are read; a
        // lambda, or a class that inherits EventListener from a superclass, has no parameterized
        // interface here and ends in a log-and-return branch.
        Type type = genericInterfaces[0];
        if (type instanceof ParameterizedType) {
            Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (typeArgument == Object.class) {
                ShareUtils.logComicError("fail to register,receiver =%s has Object ParameterizedType ", eventListener);
                return;
            } else if (typeArgument instanceof Class) {
                Class<?> eventClass = (Class) typeArgument;
                synchronized (this) {
                    String name = eventClass.getName();
                    this.nameByListener.put(eventListener, name);
                    Set set = this.subscribersByName.get(name);
                    if (set == null) {
                        set = new HashSet();
                        this.subscribersByName.put(name, set);
                    }
                    set.add(eventListener);
                }
                return;
            } else {
                ShareUtils.logComicError("fail to register,receiver =%s, type = %s is not Class ", eventListener, typeArgument);
                return;
            }
        } else {
            ShareUtils.logComicError("fail to register,receiver =%s has no ParameterizedType ", eventListener);
            return;
        }
    }

    @Override
    public synchronized void unregister(EventListener eventListener) {
        if (eventListener != null) {
            // Removing the name first means a second unregister of the same listener finds nothing
            // and does nothing; an emptied set stays in the map, and publish skips it.
            String str = this.nameByListener.remove(eventListener);
            if (!TextUtils.isEmpty(str)) {
                Set set = this.subscribersByName.get(str);
                if (set != null) {
                    set.remove(eventListener);
                }
            }
        }
    }
}
