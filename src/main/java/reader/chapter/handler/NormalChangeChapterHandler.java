/*
 * Turns a chapter change into a render request. It builds an empty PageData at the given page
 * index, tags it with the chapter id and the change source, and passes it to the renderer with
 * transition options.
 */
package reader.chapter.handler;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import reader.ReaderClient;
import reader.args.ChapterChangedArgs;
import chapter.ChapterItem;
import reader.page.data.PageData;
import reader.transition.TransitionOptions;

import app.share.util.ShareUtils;

import java.util.Collections;

public class NormalChangeChapterHandler extends BaseChapterHandler {

    public NormalChangeChapterHandler(ReaderClient readerClient) {
        super(readerClient);
    }

    @Override
    public void handle(@NonNull ChapterChangedArgs chapterChangedArgs) {
        final ChapterItem data = chapterChangedArgs.chapterItem;
        // A missing chapter item is logged with a stack trace from a new NullPointerException,
        // which shows the call path, and nothing is rendered.
        if (data == null) {
            ShareUtils.logReaderLevel(Log.ERROR, "NormalChangeChapterHandler",
                    "章节切换时，index data = null，error = %s", Log.getStackTraceString(new NullPointerException()));
            return;
        }
        final String chapterId = data.getChapterId();
        final int itemIndex = chapterChangedArgs.pageIndex;
        // A null or empty id is skipped without any log.
        if (TextUtils.isEmpty(chapterId)) {
            return;
        }
        final TransitionOptions options = new TransitionOptions(chapterChangedArgs.source, false, 2);
        final PageData volume = new PageData(itemIndex, Collections.emptyList());
        volume.chapterId = chapterId;
        volume.tags.put("reader_lib_source", chapterChangedArgs.source);
        this.readerClient.renderer.renderPage(volume, options);
    }
}
