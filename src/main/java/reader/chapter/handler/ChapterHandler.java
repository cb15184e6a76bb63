/*
 * Contract for reacting to a chapter change; onChapterChanged simply forwards to handle.
 */
package reader.chapter.handler;

import reader.args.ChapterChangedArgs;

public interface ChapterHandler {

    void handle(ChapterChangedArgs chapterChangedArgs);

    default void onChapterChanged(ChapterChangedArgs chapterChangedArgs) {
        handle(chapterChangedArgs);
    }
}
