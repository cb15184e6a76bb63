/*
 * Combines the previous and next neighbour Results that prepareNearbyData zips. Each one that
 * succeeded with data becomes the left or right page of the held PairPageLayer. A failed side
 * keeps its old page, any other page type is left unchanged, and the result is always Unit.
 */
package app.reader.loading;

import reader.args.PairPageLayer;
import reader.args.Result;
import reader.page.data.PageData;
import io.reactivex.functions.BiFunction;
import kotlin.Unit;

public final class PageResultMerger<T1, T2, R> implements BiFunction {
    public final PageData pageData;

    @Override
    public Object apply(Object previous, Object next) {
        Result previousResult = (Result) previous;
        Result nextResult = (Result) next;
        PageData page = this.pageData;
        if (page instanceof PairPageLayer) {
            Object data = previousResult.data;
            if (data != null && previousResult.throwable == null) {
                ((PairPageLayer) page).left = (PageData) data;
            }
            Object data2 = nextResult.data;
            if (data2 != null && nextResult.throwable == null) {
                ((PairPageLayer) page).right = (PageData) data2;
            }
        }
        return Unit.INSTANCE;
    }

    public PageResultMerger(PageData pageData) {
        this.pageData = pageData;
    }
}
