/*
 * Hooks for page start, each loaded resource, URL override decisions and teardown.
 */
package dorveza.plugin;

public interface PageLifecycle {
    void onPageStart(String url);
    void onLoadResource(String url);
    boolean shouldOverrideUrlLoading(String url);
    void onDestroy();
}
