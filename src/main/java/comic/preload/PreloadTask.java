package comic.preload;

import b.c.c1.h.PooledByteBuffer;
import b.c.c1.i.CloseableReference;
import b.c.d1.DataSource;

/**
 * dataSource is volatile because the subscribers call removeTask from the preload executor thread.
 */
public final class PreloadTask {
    public volatile DataSource<CloseableReference<PooledByteBuffer>> dataSource;

    /**
     * Starts with no source; startPreload sets one only on an entry already in the map.
     */
    public PreloadTask() {
        this.dataSource = null;
    }

    public PreloadTask(DataSource dataSource, int defaults) {
        this.dataSource = null;
    }
}
