package app.novel.biz.service.navigation.callback;

/** Told whether a navigation found its page. */
public interface NavigationCallback {
    void onFound(String url);

    void onLost(String url);
}
