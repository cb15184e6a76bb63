package app.novel.base.util.lifecycle;

import app.image.lifecycle.SimpleActivityLifecycleCallbacks;

/**
 * The do-nothing activity lifecycle callbacks (SimpleActivityLifecycleCallbacks) under the name the
 * book mall preload imports: subclasses override the events they need.
 */
public class ActivityLifecycleAdapter extends SimpleActivityLifecycleCallbacks {
}
