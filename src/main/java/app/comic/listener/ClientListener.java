/*
 * One callback that is handed a ComicReader instance.
 */
package app.comic.listener;

import app.comic.ComicReader;

public interface ClientListener {
    void onClientChanged(ComicReader comicReader);
}
