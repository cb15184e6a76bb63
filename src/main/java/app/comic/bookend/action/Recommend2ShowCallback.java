package app.comic.bookend.action;

import com.fenrivel.novel.feature.comic.recommend.bookend.ComicBookEndDoubleRecommendLayout;

/**
 * Runs when recommend block 2 of the book-end page comes into view: the same as for block 1.
 */
public final class Recommend2ShowCallback extends Recommend1ShowCallback {
    public Recommend2ShowCallback(ComicBookEndDoubleRecommendLayout layout) {
        super(layout);
    }
}
