package app.comic.bookend.action;

import com.fenrivel.novel.feature.comic.recommend.bookend.ComicBookEndDoubleRecommendLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when recommend block 1 of the book-end page comes into view: the module counts as shown,
 * and the show duration goes out once its data is ready too.
 */
public class Recommend1ShowCallback implements Function0<Unit> {
    public final ComicBookEndDoubleRecommendLayout layout;

    public Recommend1ShowCallback(ComicBookEndDoubleRecommendLayout layout) {
        this.layout = layout;
    }

    @Override
    public Unit invoke() {
        layout.recommendVisible = true;
        layout.reportShowDuration();
        return Unit.INSTANCE;
    }
}
