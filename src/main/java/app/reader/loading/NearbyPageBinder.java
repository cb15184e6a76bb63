/*
 * Writes one loaded neighbour into a PairPageLayer when prepareNearbyData has only one side to
 * load, and yields Unit so the Maybe only signals that the step is done.
 */
package app.reader.loading;

import reader.args.PairPageLayer;
import reader.args.Result;
import reader.page.data.PageData;
import io.reactivex.functions.Function;
import kotlin.Unit;

// stores a loaded neighbour page on a PairPageLayer: 0 = previous, 1 = next
public final class NearbyPageBinder<T, R> implements Function {
    public final int direction;
    /**
     * The page to update; it is written only when it is a PairPageLayer.
     */
    public final Object pageData;

    @Override
    public final Object apply(Object value) {
        // Any direction other than 0 or 1 reaches throw null, so apply fails with a
        // NullPointerException.
        int side = direction;
        if (side != 0) {
            if (side != 1) {
                throw null;
            }
            Result result = (Result) value;
            PageData page = (PageData) pageData;
            // Nothing is written for a page that is not a pair, for null data or for a Result with
            // a throwable, so a failed load keeps the old neighbour.
            if (page instanceof PairPageLayer) {
                Object data = result.data;
                if (data != null && result.throwable == null) {
                    ((PairPageLayer) page).right = (PageData) data;
                }
            }
            return Unit.INSTANCE;
        }
        Result result = (Result) value;
        PageData page = (PageData) pageData;
        if (page instanceof PairPageLayer) {
            Object data = result.data;
            if (data != null && result.throwable == null) {
                ((PairPageLayer) page).left = (PageData) data;
            }
        }
        return Unit.INSTANCE;
    }

    public NearbyPageBinder(int direction, Object pageData) {
        this.direction = direction;
        this.pageData = pageData;
    }
}
