/*
 * Owns six ObservableState slots: a start and an end event for each of comic, catalog and
 * original-content preparation. Every slot is created with a placeholder event, so getValue never
 * returns null before the first real event. The getters return the same slot objects each time, so
 * listeners added through any getter stay attached.
 */
package comic.reader.state;

import comic.reader.state.event.PrepareCatalogEnd;
import comic.reader.state.event.PrepareCatalogStart;
import comic.reader.state.event.PrepareComicEnd;
import comic.reader.state.event.PrepareComicStart;
import comic.reader.state.event.PrepareOriginalContentEnd;
import comic.reader.state.event.PrepareOriginalContentStart;

import java.util.HashSet;

public final class ReaderStateHolder {
    public final ObservableState<PrepareComicStart> comicStart;
    public final ObservableState<PrepareComicEnd> comicEnd;
    public final ObservableState<PrepareCatalogStart> catalogStart;
    public final ObservableState<PrepareCatalogEnd> catalogEnd;
    public final ObservableState<PrepareOriginalContentStart> originalContentStart;
    public final ObservableState<PrepareOriginalContentEnd> originalContentEnd;


    {
        // The instance initializer runs before the constructor body. Start events use an empty id
        // as a placeholder, because their constructors reject null.
        PrepareComicStart initialComicStart = new PrepareComicStart("");
        this.comicStart = new ObservableState<PrepareComicStart>(initialComicStart);
        // PrepareComicEnd's constructor ignores its arguments, so this placeholder has null comic
        // and result either way.
        PrepareComicEnd initialComicEnd = new PrepareComicEnd(null, null);
        this.comicEnd = new ObservableState<PrepareComicEnd>(initialComicEnd);
        PrepareCatalogStart initialCatalogStart = new PrepareCatalogStart("");
        this.catalogStart = new ObservableState<PrepareCatalogStart>(initialCatalogStart);
        // PrepareCatalogEnd stores its arguments, so these nulls become its initial field values.
        PrepareCatalogEnd initialCatalogEnd = new PrepareCatalogEnd(null, null);
        this.catalogEnd = new ObservableState<PrepareCatalogEnd>(initialCatalogEnd);
        PrepareOriginalContentStart initialOriginalContentStart = new PrepareOriginalContentStart("");
        this.originalContentStart = new ObservableState<PrepareOriginalContentStart>(initialOriginalContentStart);
        // chapterId must be a non-null string, because passing null throws in the constructor.
        // Comic and result start out null regardless of the arguments.
        PrepareOriginalContentEnd initialOriginalContentEnd = new PrepareOriginalContentEnd(null, "", null);
        this.originalContentEnd = new ObservableState<PrepareOriginalContentEnd>(initialOriginalContentEnd);
    }

    public ReaderStateHolder() {
        // Two sets are created here and not kept
        new HashSet<>();
        new HashSet<>();
    }

    /**
     * Callers can add listeners here, or set the value and then call notifyChanged.
     */
    public final ObservableState<PrepareComicStart> getPrepareComicStart() {
        return this.comicStart;
    }

    public final ObservableState<PrepareComicEnd> getPrepareComicEnd() {
        return this.comicEnd;
    }

    public final ObservableState<PrepareCatalogStart> getPrepareCatalogStart() {
        return this.catalogStart;
    }

    public final ObservableState<PrepareCatalogEnd> getPrepareCatalogEnd() {
        return this.catalogEnd;
    }

    public final ObservableState<PrepareOriginalContentStart> getPrepareOriginalContentStart() {
        return this.originalContentStart;
    }

    public final ObservableState<PrepareOriginalContentEnd> getPrepareOriginalContentEnd() {
        return this.originalContentEnd;
    }
}
