/*
 * Runs as the Single's doFinally action and unregisters the login receiver that LoginSignalSource
 * stored in the shared holder.
 */
package com.fenrivel.novel.hybrid.bridge.module;

import app.image.ValueHolder;

import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;

import io.reactivex.functions.Action;

public final class OpenLoginModule$ReceiverUnregisterTask implements Action {
    public final ValueHolder<AbsBroadcastReceiver> receiverHolder;

    public OpenLoginModule$ReceiverUnregisterTask(ValueHolder<AbsBroadcastReceiver> valueHolder) {
        this.receiverHolder = valueHolder;
    }

    @Override
    public final void run() {
        AbsBroadcastReceiver value = this.receiverHolder.getValue();
        // Null when subscribe never stored a receiver, so there is nothing to unregister.
        if (value != null) {
            value.unregisterAll();
        }
    }
}
