/*
 * Routes events to listeners by the exact runtime class name of the event. register finds the
 * listened type by reflection and records the receiver both in receivers, keyed by that name, and
 * in receiverTypes, so unregister finds its set without reflecting again. post delivers on the
 * caller's thread while holding the bus lock, and an instance of a subclass is not delivered to
 * listeners of its superclass. The remaining public methods are aliases of register, unregister
 * and post.
 */
package app.reader.dispatch.registry;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.reader.dispatch.Listener;
import app.share.util.ShareUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class EventBus implements ListenerRegistry {
    public final HashMap<String, Set<Listener>> receivers = new HashMap<>();
    public final HashMap<Listener, String> receiverTypes = new HashMap<>();

    @Override
    public <T> void register(Listener<T> receiver) {
        // getGenericInterfaces lists only the interfaces the receiver's own class declares, so a
        // class inheriting Listener from a superclass is refused, and only the first entry is
        // read, so Listener must be declared first.
        Type[] genericInterfaces = receiver.getClass().getGenericInterfaces();
        if (genericInterfaces == null || genericInterfaces.length == 0) {
            ShareUtils.logReaderError("fail to register," + "receiver =%s has no generic interfaces ", receiver);
            return;
        }
        Type currentInterface = genericInterfaces[0];
        if (!(currentInterface instanceof ParameterizedType)) {
            ShareUtils.logReaderError("fail to register," + "receiver =%s has no ParameterizedType ", receiver);
            return;
        }
        // For a receiver declared as implementing Listener<Integer> this is Integer.class, and its
        // key becomes "java.lang.Integer".
        Type type = ((ParameterizedType) currentInterface).getActualTypeArguments()[0];
        if (type == Object.class) {
            ShareUtils.logReaderError("fail to register," + "receiver =%s has Object ParameterizedType ", receiver);
            return;
        }
        // Type variables and nested parameterized types are not Class instances, so they fall to
        // the error branch.
        if (type instanceof Class) {
            Class toListen = (Class) type;
            // Only the map updates are locked; the reflection above runs unlocked.
            synchronized (this) {
                String typeKey = toListen.getName();
                receiverTypes.put(receiver, typeKey);
                Set<Listener> typeReceivers = receivers.get(typeKey);
                if (typeReceivers == null) {
                    typeReceivers = new HashSet<>();
                    receivers.put(typeKey, typeReceivers);
                }
                // Registering the same receiver twice leaves one entry, as the set keeps one and
                // receiverTypes overwrites the same key.
                typeReceivers.add(receiver);
            }
        } else {
            ShareUtils.logReaderError("fail to register," + "receiver =%s, type = %s is not Class ", receiver, type);
        }
    }

    @Override
    public synchronized void post(@NonNull Object event) {
        String typeKey = event.getClass().getName();
        Set<Listener> typeReceivers = receivers.get(typeKey);
        if (typeReceivers == null || typeReceivers.isEmpty()) {
            return;
        }
        // The snapshot lets a listener unregister during delivery, and since the lock is
        // reentrant, calls back into the bus from that thread do not block.
        Listener[] events = typeReceivers.toArray(new Listener[0]);
        for (Listener listener : events) {
            listener.onEvent(event);
        }
    }

    @Override
    public synchronized void onDestroy() {
        receivers.clear();
        receiverTypes.clear();
    }

    @Override
    public synchronized void unregister(Listener receiver) {
        if (receiver == null) {
            return;
        }
        String typeKey = receiverTypes.remove(receiver);
        // isEmpty also covers null, which is what a receiver that was never registered gives.
        if (TextUtils.isEmpty(typeKey)) {
            return;
        }
        Set<Listener> typeReceivers = receivers.get(typeKey);
        if (typeReceivers == null) {
            return;
        }
        // An emptied set stays in receivers; post treats it like a missing one.
        typeReceivers.remove(receiver);
    }

    public final <T> void subscribe(Listener<T> receiver) {
        register(receiver);
    }

    public final void unsubscribe(Listener receiver) {
        unregister(receiver);
    }

    public final <T> void addListener(Listener<T> receiver) {
        register(receiver);
    }

    public final void removeListener(Listener receiver) {
        unregister(receiver);
    }

    /**
     * Delivers the event to the listeners registered for its class.
     */
    public final void dispatch(Object event) {
        post(event);
    }

    public final void runnable(Object event) {
        post(event);
    }

    /**
     * Tells the listeners of Integer events the reader type now in use.
     */
    public final void notifyReaderTypeChanged(int readerType) {
        // Boxed to Integer, so only listeners keyed on java.lang.Integer receive it.
        post(Integer.valueOf(readerType));
    }

    /** The reader type syncer's name for notifyReaderTypeChanged, once it stored a new type. */
    public final void setReaderType(int readerType) {
        notifyReaderTypeChanged(readerType);
    }
}
