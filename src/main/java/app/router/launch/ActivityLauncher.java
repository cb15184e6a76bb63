/*
 * Starts the activity an intent points to, first setting the request's uri as its data when there
 * is one. From an Activity it honours the request code and the transition animations; from any
 * other context it starts the activity in a new task and only logs that those two options were
 * dropped.
 */
package app.router.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.router.RouteRequest;

public class ActivityLauncher extends Launcher {

    @Override
    public void dispatch(Context context, Intent intent) {
        RouteRequest request = this.request;
        if (request.uri != null) {
            intent.setData(request.uri);
        }
        if (context instanceof Activity) {
            // Integer.MIN_VALUE means no request code was set, so a plain start is used.
            if (request.requestCode != Integer.MIN_VALUE) {
                ((Activity) context).startActivityForResult(intent, request.requestCode);
            } else {
                context.startActivity(intent);
            }
            // -1 means no animation; the transition is overridden only when at least one of the
            // two is set.
            if (request.enterAnim != -1 || request.exitAnim != -1) {
                ((Activity) context).overridePendingTransition(this.request.enterAnim, this.request.exitAnim);
            }
        } else {
            // Android requires this flag when an activity is started from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (request.requestCode != Integer.MIN_VALUE) {
                Log.e("SmartRouter", "SmartRoute.open(int requestCode):the context must be Activity !!!");
            }
            if (request.enterAnim != -1 || request.exitAnim != -1) {
                Log.e("SmartRouter", "SmartRoute.withAnimation(int enterAnim, int exitAnim):the context must be Activity !!!");
            }
        }
    }
}
