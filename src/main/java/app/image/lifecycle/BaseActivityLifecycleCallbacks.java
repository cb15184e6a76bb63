package app.image.lifecycle;

/**
 * SimpleActivityLifecycleCallbacks under the name the anchor callbacks extend.
 */
public class BaseActivityLifecycleCallbacks extends SimpleActivityLifecycleCallbacks {
}
