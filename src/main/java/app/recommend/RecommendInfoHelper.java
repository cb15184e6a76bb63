/*
 * Counts distinct novel clicks inside a timed window. When the count reaches a server-configured
 * threshold in a configured channel, it calls the registered RecommendCallback. All state is
 * static and shared: the clicked ids, the count, the timer handle and the callback. The first
 * counted click starts a timer of getRefreshCountDownMin minutes, and ClickCountResetConsumer
 * clears the state when it fires. reset clears the state early and disposes the timer.
 */
package app.recommend;

import app.book.model.BookCategory;
import app.config.model.ChannelConfig;
import app.config.model.RefreshTimingConfig;
import app.image.LogUtils2;
import app.monitor.util.MonitorUtils;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.novel.ssconfig.settings.II2iRefreshTalveTixV360Config;

import io.reactivex.Observable;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * 推荐信息辅助类
 */
public final class RecommendInfoHelper {
    /**
     * Book ids already counted in this window; clicking one of them again changes nothing. An id
     * is added only when clickCount is incremented.
     */
    public static Set<String> clickedBookIds = new LinkedHashSet<>();
    /**
     * When false, onBookClick returns before counting anything.
     */
    public static boolean enabled = true;
    public static int clickCount = 0;
    /**
     * Set on the first click of a window; reset disposes it and sets it to null.
     */
    public static Disposable timerSubscription;
    /**
     * May be null, in which case a matching click changes the count but notifies no one.
     */
    public static RecommendCallback callback;

    public static final RecommendInfoHelper INSTANCE = new RecommendInfoHelper();

    public interface RecommendCallback {
        void onRecommend();
    }

    public final void onBookClick(String bookId, int type, String channelId, String categoryId) {
        boolean matched = false;
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Object abConfig = SsConfigManager.getServerAbValue("i2i_deboost_ab", new RefreshTimingConfig(false, false, 3));
        Intrinsics.checkNotNullExpressionValue(abConfig, "getServerABValue(CONFIG_KEY, getDefault())");
        RefreshTimingConfig refreshTimingConfig = (RefreshTimingConfig) abConfig;
        // Counting goes ahead only when the server A/B value enables refresh timing and enabled is
        // true.
        if (!refreshTimingConfig.getAddRefreshTiming() || !enabled) {
            return;
        }
        // Only novel-type books count; other types return before any state changes.
        if (type != BookCategory.NOVEL.getValue()) {
            return;
        }
        if (clickedBookIds.contains(bookId)) {
            return;
        }
        int newCount = clickCount + 1;
        clickCount = newCount;
        clickedBookIds.add(bookId);
        LogUtils2.infoLogAlt("RecommendInfoHelper", "cur click count is :" + clickCount);

        // The timer starts only on the first click after a clear, so the window runs from that
        // click. For example, with a 10-minute countdown, clicks at minute 0 and minute 4 share
        // one window that ends at minute 10.
        if (newCount == 1) {
            ChannelConfig settings = (ChannelConfig) SsConfigManager.getSettings(II2iRefreshTalveTixV360Config.class);
            if (settings == null) {
                // A default ChannelConfig stands in when no settings are stored. The settings are
                // read again at each later step.
                settings = new ChannelConfig(0, 0L, null, 7);
            }
            // The timer is subscribed on the io scheduler and observed on the Android main thread,
            // so the reset and error consumers run there.
            timerSubscription = Observable.timer(settings.getRefreshCountDownMin(), TimeUnit.MINUTES).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ClickCountResetConsumer.INSTANCE, ClickCountErrorConsumer.INSTANCE);
        }
        int currentCount = clickCount;
        ChannelConfig settings2 = (ChannelConfig) SsConfigManager.getSettings(II2iRefreshTalveTixV360Config.class);
        if (settings2 == null) {
            settings2 = new ChannelConfig(0, 0L, null, 7);
        }
        // Example: with getRecordCount 3, the first two distinct clicks return here. The third and
        // every later distinct click in the same window go on to the channel check.
        if (currentCount < settings2.getRecordCount()) {
            LogUtils2.infoLogAlt("RecommendInfoHelper", "return due to click count not meet expecctation");
            return;
        }
        ChannelConfig settings3 = (ChannelConfig) SsConfigManager.getSettings(II2iRefreshTalveTixV360Config.class);
        if (settings3 == null) {
            settings3 = new ChannelConfig(0, 0L, null, 7);
        }
        // Looks for an entry whose channel equals channelId and whose category is either empty
        // (which matches any categoryId) or equal to categoryId. The first match ends the loop.
        for (ChannelConfig.ChannelBean channelBean : settings3.getChannelBeanList()) {
            if (!Intrinsics.areEqual(channelId, channelBean.getChannelId())) {
                continue;
            }
            if (MonitorUtils.isEmptyString(channelBean.getCategoryId())) {
                matched = true;
            } else {
                matched = Intrinsics.areEqual(categoryId, channelBean.getCategoryId());
            }
            if (matched) {
                break;
            }
        }
        if (matched) {
            RecommendCallback recommendCallback = callback;
            if (recommendCallback != null) {
                recommendCallback.onRecommend();
            }
        }
    }

    /** onBookClick under the name continue-read calls it by. */
    public final void recordBuriedData(String bookId, int type, String channelId, String categoryId) {
        onBookClick(bookId, type, channelId, categoryId);
    }

    /**
     * Ends the window early. The count and ids are cleared and the pending timer is disposed, so
     * ClickCountResetConsumer does not fire later for it.
     */
    public final void reset() {
        clickCount = 0;
        clickedBookIds.clear();
        Disposable disposable = timerSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        timerSubscription = null;
        LogUtils2.infoLogAlt("RecommendInfoHelper", "refresh click count record");
    }
}
