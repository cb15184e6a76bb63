package base.sdk.push.util;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

/**
 * Moves a view tree inflated ahead of time with another context over to the context that shows it
 * (SkeletonPreloader hands its preloaded views to the main activity this way).
 */
public final class ViewAttacher {
    public static final ViewAttacher INSTANCE = new ViewAttacher();

    private ViewAttacher() {
    }

    public static void attach(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        Context current = view.getContext();
        if (current instanceof MutableContextWrapper) {
            ((MutableContextWrapper) current).setBaseContext(context);
        } else if (current != context) {
            try {
                Field field = View.class.getDeclaredField("mContext");
                field.setAccessible(true);
                field.set(view, context);
            } catch (Exception ignored) {
                // the view keeps the context it was inflated with
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i), context);
            }
        }
    }
}
