/*
 * Shared click listener that only reports the click to ClickAgent and performs no other action.
 */
package app.pages.library;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class TrackingClickListener implements View.OnClickListener {
  public static final TrackingClickListener INSTANCE = new TrackingClickListener();
  
  @Override
  public final void onClick(View it) {
    ClickAgent.onClick(it);
  }
}
