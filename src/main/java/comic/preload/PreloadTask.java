/*
 * Mutable slot for a page's in-flight data source; volatile so a source stored by startPreload is
 * seen by removeTask on other threads. Both constructors start it at null.
 */
package comic.preload;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;

public final class PreloadTask {
    public volatile DataSource<CloseableReference<PooledByteBuffer>> dataSource;

    public PreloadTask() {
        this.dataSource = null;
    }

    public PreloadTask(DataSource dataSource, int defaults) {
        this.dataSource = null;
    }
}
