package app.reader.api2;

import app.reader.config2.ReaderConfigSegment;

public interface ReaderFeature {
    /**
     * Higher values sort first in TipsPriorityComparator; a host without a feature counts as 1.
     */
    int getPriority();

    boolean isReady();

    void onCreate();

    void onDestroy();

    void onInit();

    void onLoad();

    void onPause();

    void onRelease();

    void onResume();

    void onStart();

    void onStop();

    void onShow();

    void onHide();

    void onConfigChanged(ReaderConfigSegment configSegment);

    boolean shouldShowTips();
}
