/*
 * Runnable that ConfigDispatcher posts for a scroll change. It captures position and offset, in
 * that constructor order, and run passes them to onPageScrolled of each listener in the
 * dispatcher's set at run time.
 */
package app.reader.dispatch.config;

import java.util.Iterator;

public final class ScrollTask implements Runnable {
    public final ConfigDispatcher dispatcher;
    public final int offset;
    public final int position;

    public ScrollTask(ConfigDispatcher dispatcher, int position, int offset) {
        this.dispatcher = dispatcher;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        Iterator it = this.dispatcher.listeners.iterator();
        while (it.hasNext()) {
            ((ConfigListener) it.next()).onPageScrolled(this.position, this.offset);
        }
    }
}
