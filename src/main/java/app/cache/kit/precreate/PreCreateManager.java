/*
 * Keeps named pools of precreated kit views at their target sizes. setPoolSize compares the
 * current view count with the target: each missing view is queued as a one-shot idle handler on
 * the main looper's queue, and surplus views are taken off the end of the list, blanked and
 * destroyed. releaseView removes a given view and, when asked, calls setPoolSize again so a
 * replacement is queued.
 */
package app.cache.kit.precreate;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.webkit.WebView;

import app.gecko.resource.ResourceUtils;

import app.hybrid.kit.core.view.KitView;

import com.bytedance.lynx.hybrid.performance.R;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PreCreateManager implements PreCreatePool {

  public final Context context;
  /**
   * Guards every pool's views list and poolSize between caller threads and the main-thread idle
   * handlers.
   */
  public final Object lock;

  public PreCreateManager(Context context) {
    this.context = context;
    this.lock = new Object();
    this.pools = new HashMap<>();
  }

  @Override
  public PreCreatePool registerPool(final String key, final PoolEntry pool) {
    // Duplicate keys and null entries are ignored, so the first registration for a key wins and
    // its factory is never replaced.
    if (pools.containsKey(key) || pool == null) {
      return this;
    }
    pools.put(key, pool);
    // keepAlive pools are filled at once; others stay empty until setPoolSize is called.
    if (pool.keepAlive) {
      setPoolSize(key, pool.poolSize);
    }
    return this;
  }

  @Override
  public boolean releaseView(final String poolKey, final KitView kitView, boolean canDestroy) {
    // Null views and unknown keys return false without touching any pool, even when canDestroy is
    // true.
    if (kitView == null) {
      return false;
    }

    final PoolEntry poolEntry = pools.get(poolKey);
    if (poolEntry == null) {
      return false;
    }

    boolean status = false;
    final List<SoftReference<KitView>> views = poolEntry.views;
    synchronized (lock) {
      for (Iterator<SoftReference<KitView>> iterator = views.iterator(); iterator.hasNext(); ) {
        KitView view = iterator.next().get();
        // Matches by identity; a cleared soft reference yields null and never matches the non-null
        // view.
        if (view == kitView) {
          iterator.remove();
          status = true;
          break;
        }
      }
    }
    // The refill runs whether or not the view was found, and only queues work if the list is below
    // poolSize.
    if (canDestroy) {
      setPoolSize(poolKey, poolEntry.poolSize);
    }
    return status;
  }

  @Override
  public void setPoolSize(final String key, final int size) {
    synchronized (lock) {
      final PoolEntry entry = pools.get(key);
      if (entry == null) {
        return;
      }
      // The count includes cleared soft references, so reclaimed views are not replaced here.
      final int oldSize = entry.views.size();
      entry.poolSize = size;
      // Example: 1 view and target 3 queues two creations; 3 views and target 1 destroys index 2,
      // then index 1.
      if (oldSize < size) {
        for (int i = 0; i < size - oldSize; i++) {
          scheduleCreate(entry);
        }
      } else {
        for (int i = 0; i < oldSize - size; i++) {
          // Takes from the tail each pass, so the index stays valid as one element leaves per
          // iteration.
          final KitView kitView = entry.views.remove(oldSize - 1 - i).get();
          final Context oldCtx = context;
          if (kitView != null) {
            // Web views stop loading before their context is switched to the manager's context,
            // then load a blank page before being destroyed.
            final boolean isWeb = kitView.getView() instanceof WebView;
            if (isWeb) {
              ((WebView) kitView.getView()).stopLoading();
            }
            ResourceUtils.updateViewContext(kitView, oldCtx);
            if (isWeb) {
              ((WebView) kitView.getView()).loadUrl("about:blank");
            }
            kitView.destroy(true);
          }
        }
      }
    }
  }

  /**
   * Queues one creation as an idle handler on the main queue; the queue is resolved once and
   * cached in messageQueue.
   */
  public final void scheduleCreate(final PoolEntry entry) {
    int sdkInt = Build.VERSION.SDK_INT;
    MessageQueue queue;
    if (messageQueue != null) {
      queue = messageQueue;
      queue.addIdleHandler(new MessageQueue.IdleHandler() {
        @Override
        public final boolean queueIdle() {
          synchronized (lock) {
            // Rechecks under the lock when the queue goes idle, so handlers queued before the
            // target dropped add nothing.
            if (entry.views.size() < entry.poolSize) {
              // A fresh MutableContextWrapper per view lets the view's base context be swapped
              // later without recreating it.
              KitView kitView = entry.factory.create(new MutableContextWrapper(context), entry.kitType, true);
              if (kitView != null) {
                entry.views.add(new SoftReference<KitView>(kitView));
                if (kitView instanceof View) {
                  ((View) kitView).setTag(R.id.hybrid_performance_is_precreate, Boolean.TRUE);
                }
              }
            }
            // Returning false removes the idle handler after this one run.
            return false;
          }
        }
      });
    } else if (sdkInt >= Build.VERSION_CODES.M) {
      messageQueue = Looper.getMainLooper().getQueue();
      scheduleCreate(entry);
    } else if (Looper.getMainLooper() ==
        Looper.myLooper()) {
      messageQueue = Looper.myQueue();
      scheduleCreate(entry);
    } else {
      // Off the main thread, QueueInitTask reads the queue on the main thread and retries there.
      new Handler(Looper.getMainLooper()).post(new QueueInitTask(this, entry));
    }
  }

  public final Map<String, PoolEntry> pools;
  /**
   * Null until the first scheduleCreate resolves the main queue.
   */
  public MessageQueue messageQueue;
}
