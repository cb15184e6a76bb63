/*
 * Adapts a dialog's setRvAdapter method to Kotlin's four-argument Function4, so it can be passed
 * where a function value is expected. The receiver is typed Object and cast only when invoked, so
 * a receiver of another type fails with ClassCastException at call time, not at construction.
 */
package app.referral.recommend;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.pages.referral.recommend.ReferralRecommendDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralRvAdapterBinder implements Function4<RecyclerView, ReferralBookCellModel, List<app.book.model.ItemDataModel>, Integer, Unit> {
    /** The dialog whose setRvAdapter this calls. */
    public final Object receiver;

    public ReferralRvAdapterBinder(Object referralRecommendDialog) {
        this.receiver = referralRecommendDialog;
    }

    @Override
    public Unit invoke(RecyclerView recyclerView, ReferralBookCellModel cellModel, List<app.book.model.ItemDataModel> bookList, Integer page) {
        // Only the first three arguments are null-checked. The page Integer is passed on
        // unchecked, so it may be null.
        Intrinsics.checkNotNullParameter(recyclerView, "p0");
        Intrinsics.checkNotNullParameter(cellModel, "p1");
        Intrinsics.checkNotNullParameter(bookList, "p2");
        ((ReferralRecommendDialog) receiver).setRvAdapter(recyclerView, cellModel, bookList, page);
        // Returns Unit.INSTANCE because the Function4 contract needs a value.
        return Unit.INSTANCE;
    }
}
