/*
 * Callback bound to one recommend item and its view holder. When called with an item and two
 * booleans, for visibility and for animation, it shows or hides the read-more control.
 */
package app.reader.recommend;

import com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class BookStateUpdater extends Lambda<Unit> implements Function3<Object, Object, Object, Unit> {

    public final AbsRecommendFragment.RecommendItem bookModel;
    public final AbsRecommendFragment.RecommendAdapter.ViewHolder holder;

    public BookStateUpdater(AbsRecommendFragment.RecommendItem bookModel, AbsRecommendFragment.RecommendAdapter.ViewHolder holder) {
        super(3);
        this.bookModel = bookModel;
        this.holder = holder;
    }

    @Override
    public Unit invoke(Object recommendItem, Object visibleFlag, Object animateFlag) {
        AbsRecommendFragment.RecommendItem item = (AbsRecommendFragment.RecommendItem) recommendItem;
        boolean visible = (Boolean) visibleFlag;
        boolean needAnimator = (Boolean) animateFlag;
        // Calls for other items are ignored. For this item, read-more shows only when visible is
        // true and the item has a next entry; for example, visible true with next null hides it.
        if (Objects.equals(item, this.bookModel)) {
            this.holder.setReadMoreVisible(visible && this.bookModel.next != null, needAnimator);
        }
        return Unit.INSTANCE;
    }
}
