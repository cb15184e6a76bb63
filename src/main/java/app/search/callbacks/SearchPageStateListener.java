package app.search.callbacks;

/**
 * Told about page changes by SearchFragmentSceneRunnable.
 */
public interface SearchPageStateListener {
    /**
     * oldState receives the fragment's currentPage at the moment of notification.
     */
    void onPageStateChanged(SearchPageState oldState, SearchPageState newState);
}
