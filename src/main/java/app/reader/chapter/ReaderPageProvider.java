/*
 * A chapter-handler factory that gives each client a NormalChangeChapterHandler.
 */
package app.reader.chapter;

import androidx.annotation.NonNull;

import reader.chapter.handler.BaseChapterHandler;
import reader.chapter.handler.NormalChangeChapterHandler;
import reader.chapter.handler.ReaderTypeChapterHandler;
import reader.ReaderClient;

public final class ReaderPageProvider extends ReaderTypeChapterHandler {
    @NonNull
    @Override
    public BaseChapterHandler createHandler(@NonNull ReaderClient client) {
        // A new handler is built on every call; none is reused.
        return new NormalChangeChapterHandler(client);
    }
}
