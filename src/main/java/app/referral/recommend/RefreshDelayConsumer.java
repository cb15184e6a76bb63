/*
 * A consumer that ignores the timer tick and asks AbsTalveTixFragment to refresh from the
 * activity, giving REFERRAL_DEDUPLICATION_REFRESH as the reason. ReferralMoreTimedClickListener
 * schedules it 200 ms after opening the referral page.
 */
package app.referral.recommend;

import app.talvetix.discover.TabLoadReason;

import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;

import io.reactivex.functions.Consumer;

public final class RefreshDelayConsumer<T> implements Consumer {
    public static final RefreshDelayConsumer INSTANCE = new RefreshDelayConsumer<>();

    @Override
    public void accept(Object tick) {
        AbsTalveTixFragment.Companion.requestRefreshFromActivity(TabLoadReason.REFERRAL_DEDUPLICATION_REFRESH, true);
    }
}
