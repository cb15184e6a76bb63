/*
 * Runnable that ConfigDispatcher posts for a page change; run passes the captured page to
 * onPageChanged of each listener in the dispatcher's set as it stands at run time.
 */
package app.reader.dispatch.config;

import java.util.Iterator;

public final class PageChangeTask implements Runnable {
    public final ConfigDispatcher dispatcher;
    public final int page;

    public PageChangeTask(ConfigDispatcher configDispatcher, int i) {
        this.dispatcher = configDispatcher;
        this.page = i;
    }

    @Override
    public final void run() {
        Iterator it = this.dispatcher.listeners.iterator();
        while (it.hasNext()) {
            ((ConfigListener) it.next()).onPageChanged(this.page);
        }
    }
}
