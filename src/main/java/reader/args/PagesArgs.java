package reader.args;

import androidx.annotation.NonNull;

import reader.ReaderClient;
import reader.transition.BaseOptions;
import reader.page.data.PageData;

public class PagesArgs {
    @NonNull
    public final ReaderClient reader;
    @NonNull
    public final PageData[] pages;

    /** The reader, as the chapter-end helpers read it. */
    public ReaderClient getReaderClient() {
        return reader;
    }

    /** The previous, current and next page (slots 0 to 2), which a host may replace. */
    public PageData[] getDataArray() {
        return pages;
    }

    /**
     * The view argument is not stored; reader and pages are kept as given.
     */
    public PagesArgs(@NonNull ReaderClient client, @NonNull PageData[] pages,BaseOptions view) {
        this.reader = client;
        this.pages = pages;
    }
}
