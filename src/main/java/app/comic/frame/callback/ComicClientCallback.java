/*
 * bindClient attaches a reader, onRelease detaches it, and the remaining two deliver page-state
 * and catalog events.
 */
package app.comic.frame.callback;

import app.comic.ComicReader;
import app.comic.event.ChapterChangedArgs;
import app.comic.event.PageChangedArgs;

public interface ComicClientCallback {
    void bindClient(ComicReader client);
    void onRelease();
    void onStateChanged(PageChangedArgs args);
    void onCatalogReady(ChapterChangedArgs args);
}
