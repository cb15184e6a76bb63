/*
 * Runs on the main looper, where Looper.myQueue returns the main queue; it caches that queue in
 * the manager and retries the scheduled creation.
 */
package app.cache.kit.precreate;

import android.os.Looper;

public class QueueInitTask implements Runnable {

  public final PreCreateManager manager;
  public final PoolEntry pool;

  public QueueInitTask(PreCreateManager manager, PoolEntry pool) {
    this.manager = manager;
    this.pool = pool;
  }

  @Override
  public void run() {
    manager.messageQueue = Looper.myQueue();
    manager.scheduleCreate(pool);
  }
}
