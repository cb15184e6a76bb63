/*
 * Observes a lifecycle and calls ImpressionHelper.dispatchEvent on pause, resume and destroy, so
 * impression events are dispatched at each of those transitions.
 */
package com.bytedance.article.common.impression.v2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import lib.app.impression.core.base.helper.ImpressionHelper;

public class BDImpressionManager$2
  implements LifecycleObserver
{
  /**
   * The annotation binds each handler to one lifecycle event, and these handlers run only after
   * the observer has been added to a Lifecycle.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy()
  {
    ImpressionHelper.dispatchEvent();
    throw null;
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onPause()
  {
    ImpressionHelper.dispatchEvent();
    throw null;
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume()
  {
    ImpressionHelper.dispatchEvent();
    throw null;
  }
}
