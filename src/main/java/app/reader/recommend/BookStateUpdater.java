package app.reader.recommend;

import com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Callback shared by many items; it acts only for the item this holder is bound to.
 */
public final class BookStateUpdater extends Lambda<Unit> implements Function3<Object, Object, Object, Unit> {

    public final AbsRecommendFragment.RecommendItem bookModel;
    public final AbsRecommendFragment.RecommendAdapter.ViewHolder holder;

    public BookStateUpdater(AbsRecommendFragment.RecommendItem recommendItem, AbsRecommendFragment.RecommendAdapter.ViewHolder viewHolder) {
        super(3);
        this.bookModel = recommendItem;
        this.holder = viewHolder;
    }

    @Override
    public Unit invoke(Object recommendItem, Object obj, Object obj2) {
        AbsRecommendFragment.RecommendItem item = (AbsRecommendFragment.RecommendItem) recommendItem;
        // Both flags must be non-null, since unboxing null throws.
        boolean booleanValue = (Boolean) obj;
        boolean booleanValue1 = (Boolean) obj2;
        if (Objects.equals(item, this.bookModel)) {
            // Read more is shown only when the flag is set and a next item exists.
            this.holder.setReadMoreVisible(booleanValue && this.bookModel.next != null, booleanValue1);
        }
        return Unit.INSTANCE;
    }
}
