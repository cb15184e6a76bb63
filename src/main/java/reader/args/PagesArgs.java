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

    /**
     * The view argument is not stored; reader and pages are kept as given.
     */
    public PagesArgs(@NonNull ReaderClient client, @NonNull PageData[] pages,BaseOptions view) {
        this.reader = client;
        this.pages = pages;
    }
}
