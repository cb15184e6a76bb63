/*
 * One shared stack of activities. getPreviousActivity returns the entry just below the top, for
 * example B for [A, B, C], or null when there are fewer than two entries.
 */
package app.shortvideo.swipeback;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.util.Stack;

public class ActivityStack {
    public final Stack<Activity> stack = new Stack<>();
    public static final ActivityStack INSTANCE = new ActivityStack();

    @Nullable
    public Activity getPreviousActivity() {
        return this.stack.size() >= 2 ? this.stack.get(this.stack.size() - 2) : null;
    }
}
