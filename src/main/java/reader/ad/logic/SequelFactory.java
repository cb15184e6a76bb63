/*
 * Page observer whose constructor takes a reader ad manager and keeps nothing.
 */
package reader.ad.logic;

import app.page.PageObserver;

public final class SequelFactory implements PageObserver {

    public SequelFactory(final ReaderAdManager logic) {}

}
