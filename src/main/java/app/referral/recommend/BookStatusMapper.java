/*
 * A stateless RxJava mapper that turns a book-detail response into a readable flag.
 * FirstReadableBookFinder uses it to decide whether a book can be offered.
 */
package app.referral.recommend;

import app.settings.ssconfig.AppUtilsKt;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.MGetBookDetailData;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class BookStatusMapper<T, R> implements Function {
    public static final BookStatusMapper INSTANCE = new BookStatusMapper<>();

    @Override
    public Object apply(Object obj) {
        MGetBookDetailData data = (MGetBookDetailData) obj;
        Intrinsics.checkNotNullParameter(data, "data");
        ApiBookInfo apiBookInfo = data.bookInfo;
        String bookStatus = apiBookInfo != null ? apiBookInfo.bookStatus : null;
        // A missing bookInfo or a null status gives false. Any other status gives true unless
        // isStatusThreeOrTwo matches it.
        return Boolean.valueOf(bookStatus != null && !AppUtilsKt.isStatusThreeOrTwo(bookStatus));
    }
}
