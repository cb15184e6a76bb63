package lib.reader.sdk.core.event

import app.reader.dispatch.Listener

/**
 * A receiver of the reader's event bus under its own callback name. The bus keys a receiver by the
 * type argument of its first interface, so an implementation names the event class it wants here.
 */
interface EventReceiver<T> : Listener<T> {

    fun onReceive(event: T)

    override fun onEvent(data: T & Any) = onReceive(data)
}
