/*
 * Base for chapter-change handlers; it keeps the ReaderClient passed at construction for
 * subclasses, whose handle receives non-null arguments.
 */
package reader.chapter.handler;

import androidx.annotation.NonNull;

import reader.ReaderClient;
import reader.args.ChapterChangedArgs;

public abstract class BaseChapterHandler implements ChapterHandler {

    public ReaderClient readerClient;

    public BaseChapterHandler(ReaderClient readerClient) {
        this.readerClient = readerClient;
    }

    @Override
    public abstract void handle(@NonNull ChapterChangedArgs chapterChangedArgs);
}
