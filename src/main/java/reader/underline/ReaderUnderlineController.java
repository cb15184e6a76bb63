/*
 * Reader plug-in that shows the current chapter's underlines from the server and keeps them
 * current. When book info is ready and the "v454_reader_underline" AB group is above 0,
 * onBookInfoReady registers for network changes, login and logout broadcasts, re-paging events and
 * the message bus, and onToast undoes those four registrations under the same test. Reloads from
 * paging, bus events, tips and sync responses all end in reloadCurrentChapterUnderline, which
 * fetches the chapter's underline bookmarks off the main thread and hands them to
 * UnderlineAddConsumer on it. A reconnect goes to UnderlineSyncHelper instead. Every path reads
 * the readerContext inherited from the base class.
 */
package reader.underline;

import app.image.LogUtils2;
import app.image.NetworkChangeListener;
import app.image.NetworkStateMonitor;
import app.reader.underline2.Divider;
import app.reader.core.AbsReaderCare;
import app.reader.core.ReaderContext;
import app.reader.api2.ReaderFeature;
import app.reader.api2.ReaderPageCallback;
import app.reader.config2.ReaderConfigSegment;
import app.reader.model.ReaderBaseModel;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.AbGroupConfig;
import app.player.callback.AppUtils;
import reader.ReaderClient;
import reader.args.LayerListArgs;
import reader.args.PagesArgs;
import chapter.ChapterItem;
import app.reader.dispatch.Listener;
import app.reader.dispatch.registry.ListenerRegistry;
import reader.page.data.PageData;
import app.reader.scroll.AbstractPageController;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.novel.feature.bookreader.underline.ReaderUnderlineController$broadcastReceiver$2$1;
import com.fenrivel.novel.rpc.model.BookmarkFormType;
import com.fenrivel.novel.rpc.model.BookmarkLineType;
import com.fenrivel.novel.rpc.model.ItemBookmarkRequest;
import io.reactivex.Observable;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderUnderlineController extends AbsReaderCare implements ReaderPageCallback, ReaderFeature, NetworkChangeListener {
    /**
     * Built on the first getValue, which happens in onBookInfoReady or onToast, with the same two
     * login and logout action names that onBookInfoReady registers.
     */
    public final Lazy broadcastReceiver;
    /**
     * Registered on the client's listener registry in onBookInfoReady; it reloads only when a
     * re-paging event names the chapter of the current page.
     */
    public final Listener<LayerListArgs> pagingListener;

    public ReaderUnderlineController() {
        this.broadcastReceiver = AppUtilsKt.lazyUnsafe(() -> {
            String[] actions = {"action_mine_login_account", "action_mine_logout_account"};
            return new ReaderUnderlineController$broadcastReceiver$2$1(ReaderUnderlineController.this, actions);
        });
        this.pagingListener = new Listener<LayerListArgs>() {
            @Override
            public void onEvent(LayerListArgs it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ReaderClient client;
                ReaderContext readerContext = ReaderUnderlineController.this.readerContext;
                AbstractPageController pageController;
                PageData pageData;
                String chapterId;
                // A null at any link from context through client, page controller and page data
                // leaves the chapter id null.
                if (readerContext == null || (client = readerContext.bookInfo) == null || (pageController = client.pageController) == null || (pageData = pageController.getCurrentPageData()) == null) {
                    chapterId = null;
                } else {
                    chapterId = pageData.chapterId;
                }
                // A missing page is compared as the empty string, so an event named "c1" with no
                // current page does not reload.
                String currentChapterId = chapterId == null ? "" : chapterId;
                if (Intrinsics.areEqual(it.name, currentChapterId)) {
                    ReaderUnderlineController.this.getClass();
                    LogUtils2.infoLogAlt("ReaderUnderlineController", "rePagingReceiver");
                    // Mask 1 forces notifyMarker to false, so this reload posts no Marker.
                    ReaderUnderlineController.reloadUnderline(ReaderUnderlineController.this, false, 1);
                }
            }
        };
    }

    // Bit 0 of mask makes notifyMarker fall back to false.
    public static void reloadUnderline(ReaderUnderlineController controller, boolean notifyMarker, int mask) {
        // The paging listener and SyncBookmarkConsumer both pass mask 1: 1 & 1 is nonzero, so
        // false is chosen whatever notifyMarker holds; with mask 0 the flag would pass through
        // unchanged.
        controller.reloadCurrentChapterUnderline((mask & 1) != 0 ? false : notifyMarker);
    }

    @Override
    public ReaderPageCallback getPageCallback() {
        // The controller is its own page callback and its own feature, so one object receives both
        // sets of calls.
        return this;
    }

    @Override
    public ReaderFeature getFeature() {
        return this;
    }

    @Override
    public int getPageCount() {
        return 0;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public String getBusinessName() {
        // Same string as the log tag this controller uses in its log calls.
        return "ReaderUnderlineController";
    }

    @Override
    public void onChaptersLoaded(PageData startPage, List<PageData> list, boolean isReload) {
        // Chapter loads are passed to AppUtils.handlePageData; no underline reload starts here.
        AppUtils.handlePageData(startPage, list);
    }

    @Override
    public void onError2(Throwable throwable) {
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrolled(int i, int i2) {
    }

    @Override
    public boolean onBeforeTurn(PagesArgs args, ReaderBaseModel model, boolean isUser) {
        // Returns false whatever the call does, so this controller never holds back a page turn.
        AppUtils.shouldInterceptRequest(args, model);
        return false;
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onNetworkChanged(boolean connected) {
        LogUtils2.infoLogAlt("ReaderUnderlineController", "onNetworkConnect: " + connected);
        // Only a reconnect does work; a disconnect is just logged.
        if (connected) {
            ReaderContext readerContext = this.readerContext;
            if (readerContext != null) {
                ReaderClient readerClient = readerContext.bookInfo;
                if (readerClient != null) {
                    PageData pageData = readerClient.pageController.getCurrentPageData();
                    String chapterId;
                    if (pageData != null) {
                        chapterId = pageData.chapterId;
                    } else {
                        chapterId = null;
                    }
                    // With no current page the sync still runs with the empty string as chapter
                    // id, unlike reloadCurrentChapterUnderline, which stops on a null id.
                    if (chapterId == null) {
                        chapterId = "";
                    } else {
                        Intrinsics.checkNotNullExpressionValue(chapterId, "readerClient.frameContro\u2026geData()?.chapterId ?: \"\"");
                    }
                    // Sync goes through UnderlineSyncHelper with the frame pager, not through the
                    // fetch in reloadCurrentChapterUnderline.
                    UnderlineSyncHelper.INSTANCE.syncUnderlines(readerClient.pageController.getFramePager(), chapterId, true);
                }
            }
        }
    }

    @Override
    public void onBookInfoReady(ReaderClient readerClient) {
        Intrinsics.checkNotNullParameter(readerClient, "readerClient");
        // The AB value is read on every call with AbGroupConfig(0, 1) as the fallback; only a
        // group above 0 turns the feature on.
        Object value = SsConfigManager.getValue("v454_reader_underline", new AbGroupConfig(0, 1));
        Intrinsics.checkNotNullExpressionValue(value, "getABValue(CONFIG_KEY, getDefault())");
        if (((AbGroupConfig) value).getAbGroup() > 0) {
            // Four registrations follow; onToast removes the same four under the same > 0 test, so
            // each is undone as long as the AB value does not change between the two calls.
            NetworkStateMonitor.instance.addListener(this);
            ((AbsBroadcastReceiver) this.broadcastReceiver.getValue()).registerActions(new String[]{"action_mine_login_account", "action_mine_logout_account"});
            readerClient.listenerRegistry.register(this.pagingListener);
            BusProvider.register(this);
        }
    }

    @Override
    public void setPageConfig(ReaderConfigSegment readerConfigSegment) {
        Intrinsics.checkNotNullParameter(readerConfigSegment, "segment");
    }

    /**
     * Bus handler that is active only after BusProvider.register in onBookInfoReady; a Divider
     * post reloads without posting a Marker.
     */
    @Subscriber
    public final void onUnderlineReloadCurrentChapterEvent(Divider event) {
        Intrinsics.checkNotNullParameter(event, "event");
        reloadCurrentChapterUnderline(false);
    }

    @Override
    public void onToast(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Object value = SsConfigManager.getValue("v454_reader_underline", new AbGroupConfig(0, 1));
        Intrinsics.checkNotNullExpressionValue(value, "getABValue(CONFIG_KEY, getDefault())");
        // Teardown runs only for a group above 0, matching the registration test in
        // onBookInfoReady.
        if (((AbGroupConfig) value).getAbGroup() > 0) {
            NetworkStateMonitor monitor = NetworkStateMonitor.instance;
            // The controller is taken out of the monitor's listener list directly.
            monitor.listeners.remove(this);
            ((AbsBroadcastReceiver) this.broadcastReceiver.getValue()).unregisterAll();
            // The paging listener is unregistered only when the context, client and registry are
            // all present; otherwise it stays registered.
            ReaderContext readerContext = this.readerContext;
            if (readerContext != null) {
                ReaderClient readerClient = readerContext.bookInfo;
                if (readerClient != null) {
                    ListenerRegistry listenerRegistry = readerClient.listenerRegistry;
                    if (listenerRegistry != null) {
                        listenerRegistry.unregister(this.pagingListener);
                    }
                }
            }
            BusProvider.unregister(this);
        }
    }

    @Override
    public void onTipsShown(ChapterItem chapterItem, int item) {
        Intrinsics.checkNotNullParameter(chapterItem, "chapterItem");
        Intrinsics.checkNotNullParameter(chapterItem, "chapterItem");
        // Only this caller in the controller passes true, so a Marker is posted once the spans are
        // added.
        reloadCurrentChapterUnderline(true);
    }

    @Override
    public void onTipsClose() {
    }

    @Override
    public boolean shouldShowTips() {
        return false;
    }

    /**
     * Fetches the underline bookmarks of the chapter on the current page and replaces that
     * chapter's underline spans with them. notifyMarker is handed on to UnderlineAddConsumer,
     * which posts a Marker when it is true.
     */
    public final void reloadCurrentChapterUnderline(boolean notifyMarker) {
        Observable observable;
        String chapterId;
        Object value = SsConfigManager.getValue("v454_reader_underline", new AbGroupConfig(0, 1));
        Intrinsics.checkNotNullExpressionValue(value, "getABValue(CONFIG_KEY, getDefault())");
        // Group 0 disables the feature, so nothing is fetched or logged.
        if (((AbGroupConfig) value).getAbGroup() == 0) {
            return;
        }
        LogUtils2.infoLogAlt("ReaderUnderlineController", "reloadCurrentChapterUnderline");
        ReaderContext readerContext = this.readerContext;
        // With no reader context nothing happens at all.
        if (readerContext != null) {
            ReaderClient readerClient = readerContext.bookInfo;
            AbstractPageController pageController;
            if (readerClient != null && (pageController = readerClient.pageController) != null) {
                PageData pageData = pageController.getCurrentPageData();
                if (pageData != null) {
                    chapterId = pageData.chapterId;
                } else {
                    chapterId = null;
                }
            } else {
                chapterId = null;
            }
            // No current page, or a null link before it, means no request is sent.
            if (chapterId == null) {
                return;
            }
            UnderlineSyncHelper syncHelper = UnderlineSyncHelper.INSTANCE;
            // The book id comes from the context; the next checks throw if either id is null.
            String bookId = readerContext.bookId;
            Intrinsics.checkNotNullParameter(chapterId, "chapterId");
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            // The request asks for the underline-form, straight-line bookmarks of this one book
            // and chapter.
            ItemBookmarkRequest paramsItemBook = new ItemBookmarkRequest();
            paramsItemBook.bookId = bookId;
            paramsItemBook.itemId = chapterId;
            paramsItemBook.bookmarkFormType = BookmarkFormType.Underline;
            paramsItemBook.bookmarkLineType = BookmarkLineType.StraightLine;
            // FetchServerUnderlineMapper turns the response into the list of UnderlineData that
            // UnderlineAddConsumer casts its input to.
            observable = AppUtils.getTaskService().getItemBookmark(paramsItemBook).map(new FetchServerUnderlineMapper(bookId, chapterId));
            Intrinsics.checkNotNullExpressionValue(observable, "chapterId: String, bookI\u2026     underlines\n        }");
            // A failed fetch is replaced by the value from FetchUnderlineFallback, so the consumer
            // still runs. Work is subscribed on Schedulers.io(). Results are observed on the main
            // thread because the consumer edits pager spans.
            Observable underlineObservable = observable.onErrorReturn(new FetchUnderlineFallback(bookId, chapterId)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkNotNullExpressionValue(underlineObservable, "chapterId: String, bookI\u2026dSchedulers.mainThread())");
            // The consumer uses the chapter id captured here, even if the reader has moved to
            // another chapter by the time the result arrives.
            underlineObservable.subscribe(new UnderlineAddConsumer(readerContext, chapterId, notifyMarker, this));
        }
    }

    /** ReaderFeature and ReaderPageCallback each give a default reset; this care has nothing to reset. */
    @Override
    public void onReset() {
    }
}
