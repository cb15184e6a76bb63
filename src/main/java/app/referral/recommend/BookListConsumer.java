/*
 * Rx success consumer that casts each emitted value to ReferralBookCellModel and passes it to the
 * callback's onSuccess; a value of any other type throws ClassCastException.
 */
package app.referral.recommend;

import io.reactivex.functions.Consumer;

public final class BookListConsumer<T> implements Consumer {

    public final ReferralRecommendHelper.ReferralDataCallback callback;

    @Override
    public void accept(Object t) {
        ReferralBookCellModel cell = (ReferralBookCellModel) t;
        callback.onSuccess(cell);
    }

    public BookListConsumer(ReferralRecommendHelper.ReferralDataCallback callback) {
        this.callback = callback;
    }
}
