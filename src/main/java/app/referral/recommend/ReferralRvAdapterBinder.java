package app.referral.recommend;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.pages.referral.recommend.ReferralRecommendDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * A four-argument reference bound to a dialog's setRvAdapter. The descriptor string has to match
 * that method's signature.
 */
public final class ReferralRvAdapterBinder implements Function4<RecyclerView, ReferralBookCellModel, List<app.book.model.ItemDataModel>, Integer, Unit> {
    /** The dialog whose setRvAdapter this calls. */
    public final Object receiver;

    public ReferralRvAdapterBinder(Object referralRecommendDialog) {
        this.receiver = referralRecommendDialog;
    }

    @Override
    public Unit invoke(RecyclerView obj, ReferralBookCellModel obj2, List<app.book.model.ItemDataModel> obj3, Integer obj4) {
        // Arguments must arrive in this order and with these types, or the casts throw
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView) obj;
        ReferralBookCellModel cellModel = (ReferralBookCellModel) obj2;
        List list = (List) obj3;
        Integer integer = (Integer) obj4;
        Intrinsics.checkNotNullParameter(recyclerView, "p0");
        Intrinsics.checkNotNullParameter(cellModel, "p1");
        // The fourth argument is not checked, so a null Integer is passed through as is.
        Intrinsics.checkNotNullParameter(list, "p2");
        ((ReferralRecommendDialog) receiver).setRvAdapter(recyclerView, cellModel, list, integer);
        return Unit.INSTANCE;
    }
}
