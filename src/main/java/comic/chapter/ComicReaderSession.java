/*
 * Supplies the comic reader with the book id and the saved reading position of one opened comic.
 * The client field starts null and is assigned from outside; until then getParams returns null.
 * The remaining fields are fixed at construction and only stored here.
 */
package comic.chapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.comic.ComicReader;
import app.comic.event.ComicSession;
import app.comic.event.ProgressData;
import app.comic.listener.TouchFilter;
import app.comic.loader.ComicDataHolder;
import app.comic.model.ChapterHolder;
import app.comic.reader.data.ComicReaderDataSource;
import com.fenrivel.novel.feature.comic.ui.ComicViewLayout;

public final class ComicReaderSession implements ComicReaderDataSource {
    @NonNull
    public final String comicId;
    @NonNull
    public final String chapterId;
    public final int chapterIndex;
    public final @NonNull
    ComicViewLayout comicLayout;
    @NonNull
    public final TouchFilter uiListener;
    @Nullable
    public ComicReader client;
    @NonNull
    public final String stateKeyId;
    public boolean initialized;
    public final @NonNull
    ChapterHolder comicContext;

    public ComicReaderSession(@NonNull String comicId, @NonNull String chapterId, int chapterIndex,
                              @NonNull ComicViewLayout  comicLayout,
                              @NonNull TouchFilter uiListener, @NonNull String stateKeyId,
                              @NonNull ChapterHolder comicContext) {
        this.comicId = comicId;
        this.chapterId = chapterId;
        this.chapterIndex = chapterIndex;
        this.comicLayout = comicLayout;
        this.uiListener = uiListener;
        this.stateKeyId = stateKeyId;
        this.comicContext = comicContext;
    }

    @Nullable
    @Override
    public ComicReader getClient() {
        return client;
    }

    @Nullable
    @Override
    public ProgressData getParams() {
        ComicReader client = this.client;
        // A null at any link, whether client, catalog provider, comic or position, gives a null
        // result rather than an exception.
        ComicDataHolder comicProvider = client == null ? null : client.catalogProvider;
        ComicSession comic = comicProvider == null ? null : comicProvider.getComic();
        ProgressData position = comic == null ? null : comic.position;
        if (position != null) {
            // A new ProgressData is built from the chapter id and page index, so a caller changing
            // the result does not change the comic's stored position object.
            return new ProgressData(position.chapterId, position.pageIndex);
        }
        return null;
    }

    @NonNull
    @Override
    public String getBookId() {
        return comicId;
    }
}
