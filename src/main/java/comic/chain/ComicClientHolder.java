/*
 * Keeps the most recent reader client passed to onClientChanged; the field stays null until the
 * first call, and a null client is rejected.
 */
package comic.chain;

import app.comic.ComicReader;
import app.comic.listener.ClientListener;
import kotlin.jvm.internal.Intrinsics;

public class ComicClientHolder implements ClientListener {

    public ComicReader comicClient;

    @Override // app.comic.listener.ClientListener
    public void onClientChanged(ComicReader comic) {
        Intrinsics.checkParameterIsNotNull(comic, "comicClient");
        this.comicClient = comic;
    }
}
