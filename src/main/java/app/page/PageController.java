/*
 * Contract for a page component attached to a ReaderContext, exposing its state callback, feature
 * config and title.
 */
package app.page;

import app.reader.api2.ReaderFeature;
import app.reader.api2.ReaderPageCallback;
import app.reader.core.ReaderContext;

public interface PageController {
    ReaderPageCallback getState();
    ReaderFeature getConfig();

    void attach(ReaderContext context);
    String getTitle();

}
