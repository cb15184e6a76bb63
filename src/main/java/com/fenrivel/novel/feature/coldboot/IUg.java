package com.fenrivel.novel.feature.coldboot;

import android.app.Application;
import android.net.Uri;

import app.attribution.UgExemptRecorder;
import app.attribution.UgLifecycleHandler;
import app.attribution.UgSettings;
import app.widget.scheme.SchemeTarget;
import analytics.event.Params;
import app.report2.PageRecorder;

/**
 * Attribution entry point. The track-param methods add stored deep link values only for the book
 * they were recorded with.
 */
public interface IUg extends SchemeTarget {
    void fillTrackParams(PageRecorder pageRecorder, String bookId);

    UgSettings getUgInfo();

    void appendTrackParams(Params args, String bookId);

    void init(Application application);

    void handleDeepLink(Uri uri);

    UgLifecycleHandler getDispatcher();

    UgExemptRecorder getSyncHandler();

    /** The attribution state, which also tells whether attribution SDK info has arrived. */
    default app.attribution.UgStateProvider getSdkInfoProvider() {
        return app.attribution.UgManager.getInstance();
    }

    /** The attribution state under the name the splash drives the cold-start steps through. */
    default app.attribution.UgStateProvider getColdBootManager() {
        return getSdkInfoProvider();
    }

    // The names the reader, the mall and the book pages use for the calls above.
    default UgSettings getReportHelper() {
        return getUgInfo();
    }

    default UgSettings getUgReporter() {
        return getUgInfo();
    }

    default void reportUgBook(PageRecorder pageRecorder, String bookId) {
        fillTrackParams(pageRecorder, bookId);
    }

    default UgLifecycleHandler getUgHelper() {
        return getDispatcher();
    }

    /** The handler the main page tells when it leaves the store tab. */
    default UgLifecycleHandler getTabSwitchHelper() {
        return getDispatcher();
    }

    /** The user state the store page reads (ug level, back flow, new user), held by UgManager. */
    default app.attribution.UgUserState getUserState() {
        return new app.attribution.UgUserState(app.attribution.UgManager.getInstance());
    }

    /** Told when the store page switches tabs. */
    default UgTabChangeNotifier getTabChangeNotifier() {
        return UgTabChangeNotifier.INSTANCE;
    }
}
