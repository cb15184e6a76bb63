/*
 * Confirm button of the session-expired dialog. It removes the action key's pending entry from
 * ClickObservables. It then starts the main activity with the login activity on top, so going back
 * from login lands on main.
 */
package app.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.image.ClickObservables;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.mine.LoginActivity;

import java.io.Serializable;

public final class SessionExpiredConfirmListener implements View.OnClickListener {
  public final String action;
  public final Activity activity;

  @Override
  public final void onClick(View view) {
    ClickAgent.onClick(view);
    String action = this.action;
    // An empty or null key skips the map, so removal runs only for a real key.
    if (!TextUtils.isEmpty(action)) {
      ClickObservables.disposableMap.remove(action);
    }
    Activity activity = this.activity;
    Intent mainIntent = new Intent(activity, MainFragmentActivity.class);
    // The cast picks the Serializable overload, so "tabName" is set to an explicit null.
    mainIntent.putExtra("tabName", (Serializable) null);
    Intent[] intentArr = new Intent[2];
    intentArr[0] = mainIntent;
    intentArr[1] = new Intent(this.activity, LoginActivity.class);
    // With startActivities, the last intent (login) ends up in front.
    this.activity.startActivities(intentArr);
  }

  public SessionExpiredConfirmListener(String str, Activity activity) {
    this.action = str;
    this.activity = activity;
  }
}
