package app.novel.base.util.lifecycle;

/**
 * Activity lifecycle callbacks that do nothing, under the name the reader pages import: subclasses
 * override the events they need.
 */
public class SimpleActivityLifecycleCallbacks extends app.image.lifecycle.SimpleActivityLifecycleCallbacks {
}
