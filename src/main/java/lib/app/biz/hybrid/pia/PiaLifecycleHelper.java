package lib.app.biz.hybrid.pia;

/**
 * The page runtime's hold on one web view, as the web view tells it of its loads and its end.
 */
public interface PiaLifecycleHelper {
    void loadUrl(String url);

    void onDestroy();
}
