/*
 * Page-view host for the chapter-change region: it keeps the reader passed to onClientChanged and
 * uses that reader's context for sizing and for building the view. Every getter throws the Kotlin
 * uninitialized-property exception if it is called before onClientChanged has supplied a reader.
 */
package app.comic.pagescroll;

import android.content.Context;
import android.view.View;

import com.belnevio.comic.lib.view.DefaultChangeChapterView;

import app.comic.ComicReader;
import app.comic.event.ChapterChangedArgs;
import app.comic.listener.PageViewHost;
import app.share.util.ShareUtils;

import kotlin.jvm.internal.Intrinsics;

public class ChangeChapterPlugin implements PageViewHost {
    public ComicReader comicClient;

    @Override
    public int getOffset(boolean flag) {
        // Returns -1 when flag is true; otherwise returns 120 dp converted by ShareUtils for the
        // reader's context.
        if (flag) {
            return -1;
        }
        ComicReader comicReader = this.comicClient;
        if (comicReader != null) {
            return ShareUtils.dpToPxInt(comicReader.context, 120.0f);
        }
        Intrinsics.throwUninitializedPropertyAccessException("client");
        throw null;
    }

    @Override
    public int getPageCount(boolean flag) {
        // Mirrors getOffset with the flag inverted: -1 when flag is false, else the same 120 dp
        // value.
        if (!flag) {
            return -1;
        }
        ComicReader comicReader = this.comicClient;
        if (comicReader != null) {
            return ShareUtils.dpToPxInt(comicReader.context, 120.0f);
        }
        Intrinsics.throwUninitializedPropertyAccessException("client");
        throw null;
    }

    @Override
    public View getPageView(boolean flag) {
        ComicReader comicReader = this.comicClient;
        if (comicReader != null) {
            Context context = comicReader.context;
            // A new view is built on each call, and flag does not change it.
            return new DefaultChangeChapterView(context, null, 0, 6);
        }
        Intrinsics.throwUninitializedPropertyAccessException("client");
        throw null;
    }

    @Override
    public void onChapterChanged(ChapterChangedArgs chapterChangedArgs) {
        Intrinsics.checkParameterIsNotNull(chapterChangedArgs, "args");
        // Only logs, and only once a reader is set and the args carry a catalog.
        if (this.comicClient != null && chapterChangedArgs.comicCatalog != null) {
            ShareUtils.logComicDebug("onHandleChapterChange ChapterChangedArgs=" + chapterChangedArgs);
        }
    }

    @Override
    public void onClientChanged(ComicReader comicReader) {
        Intrinsics.checkParameterIsNotNull(comicReader, "comicClient");
        this.comicClient = comicReader;
    }
}
