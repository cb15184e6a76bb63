/*
 * Tracks live activities in creation order through a shared static instance. The stack fills only
 * while lifecycleCallbacks is registered for activity lifecycle events. getPreviousActivity then
 * returns the one created before the newest.
 */
package app.swipeback;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.image.lifecycle.SimpleActivityLifecycleCallbacks;

import java.util.Stack;

public class ActivityStack {
    public static final ActivityStack instance = new ActivityStack();
    public final Stack<Activity> activityStack = new Stack<>();
    public final LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks();

    public class LifecycleCallbacks extends SimpleActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            ActivityStack.this.activityStack.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removes by equality from any position, not just the top.
            ActivityStack.this.activityStack.remove(activity);
        }
    }

    @Nullable
    public Activity getPreviousActivity() {
        // With fewer than two activities it returns null. With [A, B, C] it returns B.
        if (this.activityStack.size() >= 2) {
            Stack<Activity> stack = this.activityStack;
            return stack.get(stack.size() - 2);
        }
        return null;
    }
}
