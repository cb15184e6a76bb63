package app.reader.dispatch.config;

import java.util.Iterator;

public final class ScrollTask implements Runnable {
    public final ConfigDispatcher dispatcher;
    public final int offset;
    public final int position;

    /**
     * The argument order is position, then offset, matching onPageScrolled(position, offset).
     */
    public ScrollTask(ConfigDispatcher configDispatcher, int i, int i2) {
        this.dispatcher = configDispatcher;
        this.position = i;
        this.offset = i2;
    }

    @Override
    public final void run() {
        Iterator it = this.dispatcher.listeners.iterator();
        while (it.hasNext()) {
            ((ConfigListener) it.next()).onPageScrolled(this.position, this.offset);
        }
    }
}
