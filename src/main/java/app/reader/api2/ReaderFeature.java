package app.reader.api2;

import app.reader.config2.ReaderConfigSegment;

/**
 * The reader lifecycle of one host; ReaderLifecycleDispatcher calls these by event name.
 */
public interface ReaderFeature {
    /**
     * Higher values sort first in TipsPriorityComparator; a host without a feature counts as 1.
     */
    default int getPriority() {
        return 1;
    }

    default boolean isReady() {
        return false;
    }

    default boolean shouldShowTips() {
        return false;
    }

    default void onCreate() {
    }

    default void onDestroy() {
    }

    default void onInit() {
    }

    default void onLoad() {
    }

    default void onPause() {
    }

    default void onRelease() {
    }

    default void onResume() {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    default void onShow() {
    }

    default void onReset() {
    }

    default void onTipsClose() {
    }

    default void onAttach() {
    }

    default void setPageConfig(ReaderConfigSegment configSegment) {
    }

    /** setPageConfig's event, as the audio sync controller takes it. */
    default void onConfigSegmentChanged(ReaderConfigSegment segment) {
    }

    /** The menu's showing (onInit's event), as the audio sync controller takes it. */
    default void onEnter() {
    }

    default void onReaderShown() {
    }

    default void onReaderHidden() {
    }

    default void onHide() {
    }

    default boolean isIntercepted() {
        return false;
    }

    default int getLevel() {
        return 0;
    }

    // Reader lifecycle hooks: a feature overrides those it reacts to.
    default void onChapterChanged() {
    }

    default void onPageTurned() {
    }

    default void onReaderReady() {
    }

    default void onLayoutFinished() {
    }

    default void onContentRefresh() {
    }

    default void onBookEnd() {
    }

    default void onCatalogLoaded() {
    }
}
