package app.comic.page.loader;

import com.fenrivel.novel.rpc.model.ComicResolution;

/**
 * The reader's saved image resolution (ComicReaderConfig) under the name the stay report reads it by.
 */
public final class ResolutionSelector {
    public static final ResolutionSelector instance = new ResolutionSelector();

    private ResolutionSelector() {
    }

    public static ComicResolution currentResolution() {
        return ComicReaderConfig.getResolution();
    }
}
