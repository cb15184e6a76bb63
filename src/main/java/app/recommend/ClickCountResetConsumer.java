/*
 * Runs when RecommendInfoHelper's countdown timer fires. It zeroes clickCount and empties
 * clickedBookIds so the next counted click starts a new window and a new timer, then logs the
 * clear.
 */
package app.recommend;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class ClickCountResetConsumer<T> implements Consumer<Long> {
    public static final ClickCountResetConsumer INSTANCE = new ClickCountResetConsumer<>();

    @Override
    public void accept(Long time) {
        RecommendInfoHelper.clickCount = 0;
        RecommendInfoHelper.clickedBookIds.clear();
        LogUtils2.infoLogAlt("RecommendInfoHelper", "count down end, clear click count record");
    }
}
