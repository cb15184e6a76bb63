package app.attribution2;

/**
 * 已加载 deeplink 标记
 */
public final class DeepLinkLoadState {

    /**
     * Starts false and is set once by the dispatcher on its first callback.
     */
    public boolean loaded = false;
}
