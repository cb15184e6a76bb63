/*
 * Keeps the reader page in step with audio that plays for the same book. It fetches audio time
 * points for a chapter, then TimePointSyncConsumer picks the point covering the player position
 * and marks it through the shared HighlightHost. Player callbacks arrive through audioListener and
 * page transitions through audioEventListener. View commands 301 to 305 arrive through handle,
 * which starts playback from the visible first line, a word or a chapter. A floating sync button
 * is looked up lazily, placed above the bottom bars and faded in and out. Audio callbacks arrive
 * only between attachReaderContext, which registers audioListener, and onBookClosed, which removes
 * it.
 */
package app.reader.audiosync;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import analytics.event.Params;

import app.ad.holder.AdHolder;
import app.ad.misc.AdMisc;
import reader.audio.AudioEventListener;
import reader.audio.AudioPlayer;
import reader.audio.AudioService;
import app.audio.PlayInfo;
import reader.audio.AudioEventListener.AudioPlayInfo;
import app.audio.model.AudioSeekEvent;
import app.audio.model.TtsEventReporter;
import app.book.model.BookCategory;
import app.config.model.AdBannerBaseConfig;
import app.config.model.LiveAudioSyncConfig;
import app.config.model.ShowOptionsConfig;
import app.config.model.SyncPageLoadingConfig;
import app.gecko.resource.ResourceUtils;
import app.image.LogUtils2;
import app.image.ThreadUtils;
import app.image.ToastUtils;
import app.logging2.Logger2;
import app.player.callback.AppUtils;
import app.reader.api2.ReaderFeature;
import app.reader.api2.ReaderPageCallback;
import app.reader.config2.ReaderConfigSegment;
import app.reader.core.AbsReaderCare;
import app.reader.core.ReaderContext;
import app.reader.dispatch.Listener;
import app.reader.dispatch.config.ConfigAdapter;
import app.reader.dispatch.config.ConfigDispatcher;
import app.reader.dispatch.config.PageChangeTask;
import app.reader.highlight.HighlightHost;
import app.reader.highlight.SpeechFollowService;
import app.reader.highlight.intercept.UserTurnEventIntercept;
import app.reader.layout.ReaderViewUtils;
import app.reader.model.ReaderBaseModel;
import app.reader.report.ReaderMonitor;
import app.reader.service.ServiceRegistry;
import app.reader.service.ServiceController.OperateInfo;
import app.reader.service.ServiceController.Operation;
import app.reader.service.ServiceController.TriggerSource;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.settings.ssconfig.GenreParser;
import app.settings.ssconfig.SsConfigManager;
import app.share.util.ShareUtils;
import app.theme.color.ThemeColors;
import app.ui.drawable.LoadingDrawable;
import app.ui.drawable.RoundRectDrawable;
import app.ui.screen.UiUtils;
import app.ui.span.render.RangeSpanRenderer;
import app.view.dispatch.ApiHandler;
import app.view.dispatch.ViewApi;
import app.widget.scheme.ServiceLocator;
import chapter.ChapterItem;
import reader.ReaderClient;
import reader.args.PagesArgs;
import reader.args.TimedPageArgs;
import reader.args.TurnPageByUserArgs;
import reader.marking.MarkingPointer;
import reader.page.data.PageData;
import reader.sync.cache.AudioSyncCacheManager;
import reader.transition.BaseOptions;
import reader.transition.DefaultOptions;
import reader.transition.EnabledOptions;
import reader.transition.StepOptions;
import reader.turnpage.intercept.ChapterAdTurnPageIntercept;
import reader.turnpage.intercept.ChapterLockTurnPageIntercept;
import reader.turnpage.intercept.HorizontalNoContentIntercept;
import reader.turnpage.intercept.HorizontalTurnPageIntercept;
import reader.turnpage.intercept.VerticalScrollTurnPageIntercept;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.belnevio.reader.lib.pager.FramePager;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.widget.shape.ShapeConstraintLayout;
import com.fenrivel.novel.advert.chapterinside.interstitial.api.ChapterInsideInterstitialDelegator;
import com.fenrivel.novel.advert.chapterlockadapi.IChapterLockAdExhibitor;
import com.fenrivel.novel.advert.readerbottombannerapi.BottomBannerExhibitor;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.feature.bookreader.R;
import com.fenrivel.novel.feature.bookreader.ReaderActivity;
import com.fenrivel.novel.feature.bookreader.widget.ReaderFramePager;
import com.fenrivel.novel.feature.bookreader.widget.ReaderViewLayout;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;
import com.fenrivel.novel.rpc.model.AudioTimePoint;
import com.fenrivel.novel.rpc.model.ShowCreationStatusV2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * This controller provides just-in-time page sync capability for reading mode
 */
public final class AudioSyncController extends AbsReaderCare implements ReaderPageCallback, ReaderFeature,
        ApiHandler, HighlightHost.HighlightCallback {

    /**
     * Set by view command 302 while sync is ready. A RESUME caused by going to the background or
     * by the activity stopping clears it, together with the user-turn handler's turnPending flag.
     */
    public boolean resumePending;
    /**
     * While true, every progress tick from the player calls requestSyncChapter. Set by
     * onBookInfoReady; this class only ever sets it to true.
     */
    public boolean pendingSyncOnPlay;
    /**
     * True after onEnter and false after onAttach when the exclude switch is on. While the switch
     * is on and this is true, onUserVisibleChanged leaves the button alone.
     */
    public boolean syncExcluded;
    /**
     * Mirrors the SELECT_TEXT value from command 303. While true, visibility changes neither move
     * nor show the button.
     */
    public boolean selectingText;
    /**
     * Last fade-out started by hideSyncView, kept so updateSyncViewPosition can cancel it before
     * it shows the view again.
     */
    public ObjectAnimator alphaAnimator;
    /**
     * Point last matched by TimePointSyncConsumer. The horizontal turn-page intercept reads it
     * through a supplier, and it is cleared whenever sync is reset.
     */
    public AudioTimePoint currentTimePoint;
    /**
     * Sync button container, looked up the first time it is shown. It is null until then, and
     * every method touching it checks for that.
     */
    public View syncView;
    /**
     * Fetch started by requestSyncChapter. While it is not disposed, a new request is dropped, so
     * at most one position sync is in flight.
     */
    public Disposable syncDisposable;
    /**
     * Fetch for play-from-line or play-from-word. Each new fetch of that kind disposes the
     * previous one first.
     */
    public Disposable liveSyncDisposable;
    /**
     * Work to run once the player reports the playing status. onPlayStatusChanged runs it and then
     * clears it.
     */
    public Function0<Unit> pendingAction;
    /**
     * Arms a one-time error toast. onError or a failed catalog load shows it and clears it;
     * onPlayerPrepared clears it without showing.
     */
    public boolean showErrorToast;
    public final ReaderActivity activity;
    public final ReaderClient client;
    public final String bookId;
    public final Logger2 logger;
    public final HighlightHost textMarker;
    /**
     * Registered last on the highlight host. Its turnPending flag is cleared by
     * updatePermissionSet(true) and by a background resume while resumePending is set.
     */
    public final UserTurnEventIntercept pageSyncHandler;
    /**
     * One PermissionIntercept per reason, in enum order. updatePermission edits one entry and
     * updatePermissionSet edits all of them.
     */
    public final Map<PermissionIntercept.PermissionReason, PermissionIntercept> focusStates;
    /**
     * Chapter id from the latest onTipsShown with a non-empty id. reportBubbleEvent sends it as
     * group_id.
     */
    public String currentChapterId;
    /**
     * Counts onTipsShown calls starting from -1, so the first call sees 0.
     */
    public int chapterIndex;
    /**
     * Last value from onUserVisibleChanged, read by updateSyncViewPosition: true hides the button
     * and false shows it. Every sync reset sets it back to true.
     */
    public boolean userVisible;
    public final AudioSyncListener audioListener;
    public final SyncCatalogListener catalogListener;
    public final Listener<TimedPageArgs> audioEventListener;

    /**
     * Wires the highlight host, its turn-page intercepts and the listeners. The audio listener is
     * registered later, in attachReaderContext; the event bus registration made here is undone in
     * onBookClosed.
     */
    public AudioSyncController(ReaderActivity activity, ReaderClient client, String bookId) {
        super();
        this.activity = activity;
        this.client = client;
        this.bookId = bookId;
        boolean debugMode = client.readerActivity.isDebugMode();
        this.logger = new Logger2("", debugMode);
        FramePager pager = ((ReaderViewLayout) activity._$_findCachedViewById(R.id.reader_view)).getPager();
        ReaderThemeColorProvider spanFactory = new ReaderThemeColorProvider();
        // One highlight host per reader client
        Map services = ServiceRegistry.services;
        Object host = services.get(client);
        // The first controller for this client creates and stores the SpeechFollowService; later
        // ones reuse it. setCallback then makes this controller the host's callback.
        if (host == null) {
            host = new SpeechFollowService(client, pager, spanFactory);
            services.put(client, host);
        }
        this.textMarker = ((HighlightHost) host).setCallback(this);
        ReaderFramePager framePager = (ReaderFramePager) activity._$_findCachedViewById(R.id.frame_pager);
        this.pageSyncHandler = new UserTurnEventIntercept(framePager, client);
        this.focusStates = new LinkedHashMap<>();
        this.currentChapterId = "";
        this.chapterIndex = -1;
        this.userVisible = true;
        // Player callbacks, most of them no-ops. Stop and completion reset sync the same way
        // requestSyncChapter does for an unsupported chapter: button hidden without fade, sync
        // icon restored, host stopped and currentTimePoint cleared.
        this.audioListener = new AudioSyncListener() {
            @Override
            public void onPlayerStart() {
                showSyncThisPageIcon();
            }

            @Override
            public void onPlayInfoChanged(AudioPlayInfo audioPlayInfo) {
            }

            @Override
            public void onBookChanged(String newBookId, int toneId) {
            }

            @Override
            public void onChapterChanged(String bookId, String chapterId, int toneId, boolean autoPlay) {
            }

            @Override
            public void onPlayerStop() {
                userVisible = true;
                textMarker.stop();
                hideSyncView(false);
                showSyncThisPageIcon();
                currentTimePoint = null;
            }

            @Override
            public void onPlayStateChanged(boolean playing) {
                // When playback stops playing, only clearHighlights runs, not stop, so
                // currentTimePoint and the button stay as they are.
                if (!playing) {
                    textMarker.clearHighlights();
                }
            }

            @Override
            public void onProgressChanged(String bookId, String chapterId, int toneId, int progress, int duration) {
                // Runs on every tick. requestSyncChapter drops the call while an earlier fetch is
                // still open.
                if (pendingSyncOnPlay) {
                    requestSyncChapter(bookId, chapterId, toneId);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Only syncFromFirstLine without a user click and command 304 arm the toast, and
                // it shows at most once per arming.
                if (showErrorToast) {
                    ToastUtils.showResToast(ebooks.reader.mytopia.R.string.read_listen_fromthispage_erro);
                    showErrorToast = false;
                }
                showSyncThisPageIcon();
            }

            @Override
            public void onPlayComplete() {
                userVisible = true;
                textMarker.stop();
                hideSyncView(false);
                showSyncThisPageIcon();
                currentTimePoint = null;
            }

            @Override
            public void onPlayerPrepared() {
                showErrorToast = false;
            }

            @Override
            public void onListenPaused() {
                textMarker.clearHighlights();
            }

            @Override
            public void onChapterPlayed(String bookId, String chapterId, String itemName, long duration) {
            }

            @Override
            public void onPlayStatusChanged(int status) {
                // Only the IAudio playing status triggers this. The pending action runs once and
                // is cleared even if it did nothing because sync was not ready.
                if (status == ServiceLocator.getService(IAudio.class).getPlayingStatus()) {
                    Function0<Unit> action = pendingAction;
                    if (action != null) {
                        action.invoke();
                    }
                    pendingAction = null;
                    // With auto-read on, a PageChangeTask with 0 for the config dispatcher is
                    // posted to the main handler.
                    if (isSyncReady() && client.readerActivity.isAutoReadEnabled()) {
                        ReaderClient readerClient = client;
                        if (readerClient != null) {
                            ConfigDispatcher dispatcher = readerClient.configHub;
                            UiUtils.mainHandler.post(new PageChangeTask(dispatcher, 0));
                        }
                    }
                }
            }

            @Override
            public void onInit() {
            }

            @Override
            public void onPlayerPause() {
            }

            @Override
            public void onBufferingStart() {
            }

            @Override
            public void onBufferingProgress(int progress, int total) {
            }

            @Override
            public void onBufferingEnd() {
            }

            @Override
            public void onSpeedReset() {
            }

            @Override
            public void onPlayerReset() {
            }

            @Override
            public void onToneChanged(int toneId) {
            }

            @Override
            public void onPlayerRelease() {
            }

            @Override
            public void onTimerChanged(String first, String second) {
            }
        };
        // Passed to playback started by this controller. Only a failed load is acted on: it shows
        // the armed toast and restores the sync icon.
        this.catalogListener = new SyncCatalogListener() {
            @Override
            public void onChapterLoaded(String chapterId) {
            }

            @Override
            public void onLoadFinished(boolean success, String bookId, Throwable throwable) {
                if (!success) {
                    if (showErrorToast) {
                        ToastUtils.showResToast(ebooks.reader.mytopia.R.string.read_listen_fromthispage_erro);
                        showErrorToast = false;
                    }
                    showSyncThisPageIcon();
                }
            }

            @Override
            public void onPlayInfoLoaded(AudioPlayInfo audioPlayInfo) {
            }

            @Override
            public void onCatalogLoaded(String bookId, List<Catalog> list) {
            }
        };

        // Intercepts are registered in a fixed order: the horizontal turn-page, no-content and
        // chapter-ad intercepts, then one permission intercept per reason, then vertical scroll,
        // chapter lock and finally the user-turn handler. The horizontal intercept reads
        // currentTimePoint through the supplier at call time, so it sees the latest match.
        this.textMarker.addSpan(0, new HorizontalTurnPageIntercept(this.textMarker, new Function0<AudioTimePoint>() {
            @Override
            public AudioTimePoint invoke() {
                return currentTimePoint;
            }
        }));
        this.textMarker.addSpan(0, new HorizontalNoContentIntercept());
        this.textMarker.addSpan(1, new ChapterAdTurnPageIntercept());
        // Each reason gets its own intercept, kept in focusStates so its grant state can be
        // changed later by reason.
        for (PermissionIntercept.PermissionReason reason : PermissionIntercept.PermissionReason.values()) {
            PermissionIntercept permissionIntercept = new PermissionIntercept(reason);
            this.focusStates.put(reason, permissionIntercept);
            this.textMarker.createSpan(0, permissionIntercept);
        }
        HighlightHost marker = this.textMarker;
        ReaderFramePager verticalPager = (ReaderFramePager) this.activity._$_findCachedViewById(R.id.frame_pager);
        marker.createSpan(1, new VerticalScrollTurnPageIntercept(marker, verticalPager));
        this.textMarker.createSpan(1, new ChapterLockTurnPageIntercept());
        this.textMarker.createSpan(99, this.pageSyncHandler);
        // A line-height change re-tints the button; refreshSyncViewTheme does nothing while
        // syncView is null.
        this.client.configHub.addListener(new ConfigAdapter() {
            @Override
            public void onLineHeightChanged(int lineHeight) {
                refreshSyncViewTheme();
            }
        });
        // Lets the @Subscriber methods receive seek and ad events; onBookClosed unregisters it.
        BusProvider.register(this);
        // Registered only between START and STOP in onStateChanged. For default, step or enabled
        // transitions it re-syncs while audio is playing and sync is ready.
        this.audioEventListener = new Listener<TimedPageArgs>() {
            @Override
            public void onEvent(TimedPageArgs args) {
                BaseOptions options = args.view;
                if (options instanceof DefaultOptions || options instanceof StepOptions
                        || options instanceof EnabledOptions) {
                    if (ServiceLocator.getService(IAudio.class).isPlaying() && isSyncReady()) {
                        syncToPlayingChapter();
                    }
                }
            }
        };
    }

    /**
     * Default-argument helper: when bit 0 of mask is set, animate is ignored and the view hides at
     * once. Mask 1 with animate true therefore still hides without a fade.
     */
    public static void hideSyncViewDefault(AudioSyncController controller, boolean animate, int mask) {
        controller.hideSyncView((mask & 1) != 0 ? false : animate);
    }

    /**
     * Same pattern: bit 0 of mask forces grantState to true, so mask 1 always clears the user-turn
     * pending flag.
     */
    public static void updatePermissionSetDefault(AudioSyncController controller, boolean grantState, int mask) {
        controller.updatePermissionSet((mask & 1) != 0 ? true : grantState);
    }

    /**
     * Does nothing before the view exists. A fade runs 200 ms from alpha 1 to 0 and sets GONE when
     * it ends. Without animate the view goes GONE at once.
     */
    public final void hideSyncView(boolean animate) {
        View view = this.syncView;
        if (view != null) {
            if (animate) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0F, 0.0F);
                animator.setDuration(200L);
                animator.addListener(new FadeOutHideListener(view));
                animator.start();
                this.alphaAnimator = animator;
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * RESUME checks whether the chapter now playing is locked in this reader; highlights are
     * cleared for a locked chapter or for a repaging resume. START and STOP attach and detach the
     * page-transition listener.
     */
    @Override
    public void onStateChanged(Operation status, OperateInfo operateInfo) {
        if (status == Operation.RESUME) {
            // IAudio.getBookId() is used here, and elsewhere in this class, as the playing chapter
            // id and compared with chapter ids.
            String chapterId = ServiceLocator.getService(IAudio.class).getBookId();
            int index = this.client.chapterNavigator.indexOfChapter(chapterId);
            ReaderContext cxt = this.readerContext;
            boolean locked;
            if (cxt != null) {
                IChapterLockAdExhibitor exhibitor = (IChapterLockAdExhibitor) ResourceUtils.getService(
                        Reflection.getOrCreateKotlinClass(IChapterLockAdExhibitor.class));
                // With no exhibitor the comparison is null against TRUE, so the chapter counts as
                // unlocked.
                locked = Intrinsics.areEqual(
                        exhibitor != null ? Boolean.valueOf(exhibitor.isChapterLocked(cxt, chapterId, index)) : null,
                        Boolean.TRUE);
            } else {
                locked = false;
            }
            if (locked || operateInfo.source == TriggerSource.REPAGING) {
                this.textMarker.clearHighlights();
            }
            TriggerSource source = operateInfo.source;
            // A resume after going to the background or stopping drops the resume marked by
            // command 302 and the user-turn handler's pending turn.
            if ((source == TriggerSource.APP_BACKGROUND || source == TriggerSource.ON_ACTIVITY_STOP)
                    && this.resumePending) {
                this.pageSyncHandler.turnPending = false;
                this.resumePending = false;
            }
        } else if (status == Operation.START) {
            this.client.actionState.register(this.audioEventListener);
        } else if (status == Operation.STOP) {
            this.client.actionState.unregister(this.audioEventListener);
        }
    }

    /**
     * True only when the in-chapter A-style tip is showing and the bottom bar is not both shown
     * and enabled. False with no reader context or client. updateSyncViewPosition uses it to lift
     * the button to 78 dp.
     */
    public final boolean isInterstitialBlockingSync() {
        ReaderContext cxt = this.readerContext;
        boolean blocking = false;
        if (cxt != null) {
            boolean aTipShowing = ChapterInsideInterstitialDelegator.INSTANCE.isAStyleTipShowing(cxt);
            ReaderClient readerClient = cxt.bookInfo;
            if (readerClient != null) {
                boolean bottomBarShown = readerClient.readerActivity.isBottomBarShown()
                        && readerClient.readerActivity.getBottomConfig().enabled;
                if (aTipShowing && !bottomBarShown) {
                    blocking = true;
                }
            }
        }
        return blocking;
    }

    @Override
    public void onChaptersLoaded(PageData newData, List<PageData> oldData, boolean hasNext) {
        AppUtils.handlePageData(newData, oldData);
    }

    /**
     * Requires a non-empty IAudio.getBookName() value equal to the reader's book id, isFromUg()
     * false and the live audio sync switch on. Any failing condition gives false.
     */
    public final boolean isAudioOfCurrentBook() {
        String audioBookId = ServiceLocator.getService(IAudio.class).getBookName();
        if (TextUtils.isEmpty(audioBookId)) {
            return false;
        }
        return Intrinsics.areEqual(audioBookId, ReaderViewUtils.getBookProvider(this.client).getBookId())
                && !ServiceLocator.getService(IUg.class).getUgInfo().isFromUg()
                && LiveAudioSyncConfig.Companion.isLibraEnabled(false);
    }

    /**
     * Syncs against what IAudio reports: getBookName as the book, getBookId as the chapter and
     * getChapterIndex of that book as the tone id.
     */
    public final void syncToPlayingChapter() {
        String audioBookId = ServiceLocator.getService(IAudio.class).getBookName();
        requestSyncChapter(
                audioBookId,
                ServiceLocator.getService(IAudio.class).getBookId(),
                ServiceLocator.getService(IAudio.class).getChapterIndex(audioBookId)
        );
    }

    /**
     * Fetches time points for a chapter and hands them to TimePointSyncConsumer, which matches the
     * player position and marks the text. Sync state is reset instead when the chapter is not
     * TTS-capable or is recorded as having no time points. It returns quietly when sync is not
     * ready or a fetch is still running.
     */
    public final void requestSyncChapter(String requestBookId, String requestChapterId, int toneId) {
        AudioService player = ServiceLocator.getService(IAudio.class).getPlayer();
        // Without a player the chapter counts as not TTS-capable, which leads to the reset branch.
        boolean chapterSupportTts;
        if (player != null) {
            chapterSupportTts = player.isChapterSupportTts(requestBookId, requestChapterId);
        } else {
            chapterSupportTts = false;
        }
        AudioService infoPlayer = ServiceLocator.getService(IAudio.class).getPlayer();
        AudioPlayInfoV2 playInfo;
        if (infoPlayer != null) {
            playInfo = infoPlayer.getAudioPlayInfo(requestBookId, requestChapterId, toneId);
        } else {
            playInfo = null;
        }
        // Audio books are synced against their related novel
        if (playInfo != null && playInfo.isAudioBook) {
            requestBookId = playInfo.relatedNovelBookId;
            requestChapterId = playInfo.relatedNovelItemId;
            toneId = 0;
        }
        // The empty-key lookup uses the ids after the audio-book swap, which are the same ids
        // TimePointSyncConsumer records when live audio returns no points.
        AudioSyncCacheManager manager = AudioSyncCacheManager.getInstance();
        Set<String> emptyKeys = manager.emptyTimePointKeys.get(requestBookId);
        boolean knownEmpty = emptyKeys != null && emptyKeys.contains(manager.buildKey(requestChapterId, toneId));
        if (!knownEmpty && chapterSupportTts) {
            // isSyncReady may start the highlight host as a side effect.
            if (!isSyncReady()) {
                return;
            }
            Disposable disposable = this.syncDisposable;
            if (disposable != null && !ShareUtils.isDisposedOrNull(disposable)) {
                return;
            }
            SyncPageLoadingConfig loadingConfig = SsConfigManager.getValue(
                    "sync_this_page_loading_v438", new SyncPageLoadingConfig());
            // The play mode is passed as the genre. It decides both what is fetched and how
            // TimePointSyncConsumer matches points.
            int genre = ServiceLocator.getService(IAudio.class).getPlayMode();
            this.syncDisposable = AudioSyncCacheManager.getInstance()
                    .fetchTimePoints(requestBookId, requestChapterId, toneId, genre, this.client)
                    .subscribe(new TimePointSyncConsumer(genre, this, requestBookId, requestChapterId, toneId),
                            new TimePointErrorHandler(genre, this));
            return;
        }
        // Reset path, with the same steps as a player stop.
        this.logger.debugLog("resetSyncState, because chapterSupportTts: " + chapterSupportTts);
        this.userVisible = true;
        this.textMarker.stop();
        hideSyncView(false);
        showSyncThisPageIcon();
        this.currentTimePoint = null;
    }

    /**
     * Starts or syncs audio from the first line visible on the page. With no visible line,
     * playback starts from the saved read progress. Live audio of this book goes through the live
     * chapter lookup. Otherwise novel time points are fetched and PlayFromPageConsumer acts on
     * them.
     */
    public final void syncFromFirstLine(boolean userClick) {
        Disposable disposable = this.liveSyncDisposable;
        // Any earlier line or word fetch is cancelled so only the newest result acts.
        if (disposable != null && !ShareUtils.isDisposedOrNull(disposable)) {
            Disposable current = this.liveSyncDisposable;
            if (current != null) {
                current.dispose();
            }
        }
        RangeSpanRenderer firstLine = this.textMarker.getCurrentSpan();
        ApiBookInfo bookInfo = ReaderViewUtils.getBookProvider(this.client).getBookInfo();
        LogUtils2.infoLogAlt("AudioSyncController", "firstLine: " + firstLine);
        if (firstLine == null) {
            startAudioForBook(bookInfo);
            return;
        }
        if (isAudioOfCurrentBook()) {
            String audioBookId = ServiceLocator.getService(IAudio.class).getBookName();
            int index = this.client.chapterNavigator.indexOfChapter(firstLine.chapterId);
            // A programmatic call arms the one-time error toast; a user click does not.
            if (!userClick) {
                this.showErrorToast = true;
            }
            // The live chapter lookup runs on an io thread and its result is delivered on the main
            // thread; errors go to PlayTtsFallbackConsumer.
            Observable observable = Observable.create(new LiveAudioChapterSubscriber<>(audioBookId, index, this));
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LiveChapterIdConsumer(this, audioBookId, firstLine, userClick),
                            new PlayTtsFallbackConsumer(userClick, this, firstLine));
            return;
        }
        // The spinner is shown only for calls not made by a user click, and only when the loading
        // switch is on.
        if (!userClick) {
            showLoadingIcon();
        }
        // Novel time points for the line's chapter, using the reader's book id and the IAudio
        // chapter index for that book as the tone id.
        this.liveSyncDisposable = AudioSyncCacheManager.getInstance().fetchTimePoints(
                this.bookId,
                firstLine.chapterId,
                ServiceLocator.getService(IAudio.class).getChapterIndex(this.bookId),
                BookCategory.NOVEL.getValue(),
                this.client
        ).subscribe(new PlayFromPageConsumer(firstLine, this, bookInfo, userClick),
                new PlayFromPageErrorConsumer(userClick, this, bookInfo));
    }

    /**
     * When this book's chapter is already loaded or playing, only live-audio time points are
     * fetched and the player seeks to the line. Otherwise the chapter starts playing from 0 and
     * the line sync waits in pendingAction until the player reports the playing status. A true
     * permission argument suppresses the spinner.
     */
    public final void playFromPageLine(String bookId, String chapterId, RangeSpanRenderer firstPageLine,
                                       boolean permission) {
        ApiBookInfo bookInfo = ReaderViewUtils.getBookProvider(this.client).getBookInfo();
        if (Intrinsics.areEqual(bookId, ReaderViewUtils.getBookProvider(this.client).getBookId())) {
            IAudio audio = ServiceLocator.getService(IAudio.class);
            if (Intrinsics.areEqual(audio.getBookId(), chapterId)
                    && (ServiceLocator.getService(IAudio.class).isAudioReady()
                    || ServiceLocator.getService(IAudio.class).isPlaying())) {
                Disposable disposable = this.liveSyncDisposable;
                if (disposable != null && !ShareUtils.isDisposedOrNull(disposable)) {
                    Disposable current = this.liveSyncDisposable;
                    if (current != null) {
                        current.dispose();
                    }
                }
                AudioSyncCacheManager cacheManager = AudioSyncCacheManager.getInstance();
                // Tone id 0 and the live audio category are fixed here, whatever the current play
                // mode.
                this.liveSyncDisposable = cacheManager.fetchTimePoints(
                        this.bookId,
                        firstPageLine.chapterId,
                        0,
                        BookCategory.LIVE_AUDIO.getValue(),
                        this.client
                ).subscribe(new FirstLineSyncConsumer(firstPageLine), new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Throwable t = (Throwable) o;
                        LogUtils2.errorLogAlt("AudioSyncController", "playThisPageFromTtsButton error: " + t);
                        showErrorToast = false;
                        // The no-time-point error code gets its own toast and hides the button
                        // without a fade (mask 1). Any other error shows the general toast.
                        if (AppUtils.getErrorCode(t) == ApiErrorCode.READERAPI_NO_AVAILABLE_TIMEPOINT_DATA.getValue()) {
                            ToastUtils.showResToast(ebooks.reader.mytopia.R.string.read_listen_fromthispage_erro_01);
                            hideSyncViewDefault(AudioSyncController.this, false, 1);
                        } else {
                            ToastUtils.showResToast(ebooks.reader.mytopia.R.string.read_listen_fromthispage_erro);
                        }
                    }
                });
                // Both branches grant all permission intercepts and clear the pending user turn.
                updatePermissionSet(true);
                return;
            }
        }
        if (!permission) {
            showLoadingIcon();
        }
        setPendingSync(firstPageLine);
        startAudioFromChapter(bookId, chapterId, bookInfo);
        updatePermissionSet(true);
    }

    /**
     * Reports the bubble as shown or clicked, with the page's tab name (empty when unknown), the
     * module, the book id and currentChapterId as group_id.
     */
    public final void reportBubbleEvent(boolean show) {
        String eventName = show ? "listen_bubble_show" : "listen_bubble_click";
        Params paramBuilder = new Params();
        ReaderContext context = this.readerContext;
        PageRecorder recorder;
        Serializable path;
        if (context != null && (recorder = context.logger) != null) {
            path = recorder.extraInfo.get("tab_name");
        } else {
            path = null;
        }
        paramBuilder.put("tab_name", path == null ? "" : path);
        paramBuilder.put("module_name", ReaderMonitor.moduleName);
        paramBuilder.put("book_id", this.bookId);
        paramBuilder.put("group_id", this.currentChapterId);
        ReportManager.onReport(eventName, paramBuilder);
    }

    /**
     * Swaps the loading spinner back to the sync icon. Each lookup is skipped while syncView is
     * null.
     */
    public final void showSyncThisPageIcon() {
        View view = this.syncView;
        ImageView syncIcon = null;
        ImageView loadingIcon;
        if (view != null) {
            loadingIcon = (ImageView) view.findViewById(ebooks.reader.mytopia.bookreader.R.id.iv_sync_loading);
        } else {
            loadingIcon = null;
        }
        if (loadingIcon != null) {
            loadingIcon.setVisibility(View.GONE);
        }
        View container = this.syncView;
        if (container != null) {
            syncIcon = (ImageView) container.findViewById(ebooks.reader.mytopia.bookreader.R.id.iv_sync_this_page);
        }
        if (syncIcon != null) {
            syncIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes one reason's grant state, for this book only. A false request never overrides
     * GRANTED; otherwise true sets DENIED and false sets GRANTING. Example: onResume passes false
     * for FOCUS_READER, which leaves GRANTED as it is and turns any other state into GRANTING.
     */
    public final void updatePermission(String bookId, boolean grantState, PermissionIntercept.PermissionReason reason) {
        if (!Intrinsics.areEqual(bookId, this.bookId)) {
            return;
        }
        PermissionIntercept intercept = this.focusStates.get(reason);
        if (!grantState && (intercept != null ? intercept.grantState : null)
                == PermissionIntercept.PermissionGrantState.GRANTED) {
            return;
        }
        if (intercept != null) {
            PermissionIntercept.PermissionGrantState state = grantState
                    ? PermissionIntercept.PermissionGrantState.DENIED
                    : PermissionIntercept.PermissionGrantState.GRANTING;
            intercept.grantState = state;
        }
    }

    /**
     * Stores a deferred line sync that onPlayStatusChanged runs once the player reports the
     * playing status. A later call or command 304 replaces it rather than queueing behind it.
     */
    public final void setPendingSync(RangeSpanRenderer firstLine) {
        this.pendingAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // When it runs, it does nothing unless sync is ready at that moment. Otherwise it
                // cancels the previous line fetch and fetches points for the line's chapter using
                // the current play mode.
                if (isSyncReady()) {
                    Disposable disposable = liveSyncDisposable;
                    if (disposable != null && !ShareUtils.isDisposedOrNull(disposable)) {
                        Disposable current = liveSyncDisposable;
                        if (current != null) {
                            current.dispose();
                        }
                    }
                    LogUtils2.infoLogAlt("AudioSyncController", "firstLine: " + String.valueOf(firstLine));
                    int genre = ServiceLocator.getService(IAudio.class).getPlayMode();
                    // Live audio uses tone 0; other modes use the IAudio chapter index for this
                    // book.
                    int toneId = genre == BookCategory.LIVE_AUDIO.getValue() ? 0
                            : ServiceLocator.getService(IAudio.class).getChapterIndex(bookId);
                    AudioSyncCacheManager manager = AudioSyncCacheManager.getInstance();
                    liveSyncDisposable = manager.fetchTimePoints(bookId, firstLine.chapterId, toneId, genre, client)
                            .subscribe(new PageTimePointConsumer(genre, firstLine), PageTtsErrorLogger.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        };
    }

    /**
     * Replaces the sync icon with a themed spinner. It runs only when the loading switch equals 1
     * and the spinner view exists.
     */
    public final void showLoadingIcon() {
        SyncPageLoadingConfig config = SsConfigManager.getValue(
                "sync_this_page_loading_v438", new SyncPageLoadingConfig());
        if (config.getSwitchValue() != 1) {
            return;
        }
        View view = this.syncView;
        ImageView loadingIcon;
        if (view != null) {
            loadingIcon = (ImageView) view.findViewById(ebooks.reader.mytopia.bookreader.R.id.iv_sync_loading);
        } else {
            loadingIcon = null;
        }
        if (loadingIcon == null) {
            return;
        }
        View container = this.syncView;
        ImageView syncIcon;
        if (container != null) {
            syncIcon = (ImageView) container.findViewById(ebooks.reader.mytopia.bookreader.R.id.iv_sync_this_page);
        } else {
            syncIcon = null;
        }
        if (syncIcon != null) {
            syncIcon.setVisibility(View.GONE);
        }
        Resources resources = loadingIcon.getResources();
        int theme = this.client.readerActivity.getTheme();
        int drawableId;
        // Reader themes 2 to 5 map to the yellow, green, blue and dark spinners. Every other
        // value, including 1, uses the light one.
        switch (theme) {
            case 2:
                drawableId = com.fenrivel.novel.platform.baseres.R.drawable.progress24_loading_yellow;
                break;
            case 3:
                drawableId = com.fenrivel.novel.platform.baseres.R.drawable.progress24_loading_green;
                break;
            case 4:
                drawableId = com.fenrivel.novel.platform.baseres.R.drawable.progress24_loading_blue;
                break;
            case 5:
                drawableId = com.fenrivel.novel.platform.baseres.R.drawable.progress24_loading_dark;
                break;
            default:
                drawableId = com.fenrivel.novel.platform.baseres.R.drawable.progress24_loading_light;
                break;
        }
        Drawable drawable = ResourcesCompat.getDrawable(resources, drawableId, null);
        loadingIcon.setImageDrawable(new LoadingDrawable(drawable, 1000));
        loadingIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches view commands 301 to 305. Each reads its arguments from paramsA to paramsD by
     * type and returns silently when a required one is missing or of another type; unknown codes
     * are ignored.
     */
    @Override
    public void handle(ViewApi api) {
        switch (api.what) {
            case 301: {
                Object paramA = api.paramsA;
                String targetBookId = paramA instanceof String ? (String) paramA : null;
                if (targetBookId == null) {
                    return;
                }
                Object paramB = api.paramsB;
                String targetChapterId = paramB instanceof String ? (String) paramB : null;
                if (targetChapterId == null) {
                    return;
                }
                // A chapter change means the requested chapter differs from the one IAudio reports
                // as playing.
                boolean chapterChanged = !Intrinsics.areEqual(targetChapterId,
                        ServiceLocator.getService(IAudio.class).getBookId());
                if (!Intrinsics.areEqual(targetBookId, this.bookId)) {
                    return;
                }
                // Another chapter while sync is not ready: the line sync is queued, then that
                // chapter starts at the Float start time from paramsC with the optional thumbnail
                // URL from paramsD. Otherwise the visible first line is synced at once as a user
                // click.
                if (chapterChanged && !isSyncReady()) {
                    RangeSpanRenderer firstLine = this.textMarker.getCurrentSpan();
                    if (firstLine == null) {
                        return;
                    }
                    setPendingSync(firstLine);
                    Object paramC = api.paramsC;
                    Float startTimeValue = paramC instanceof Float ? (Float) paramC : null;
                    if (startTimeValue == null) {
                        return;
                    }
                    float startTime = startTimeValue;
                    Object paramD = api.paramsD;
                    String thumbUrl = paramD instanceof String ? (String) paramD : null;
                    AudioPlayer audioPlayer = ServiceLocator.getService(IAudio.class).getPlayList();
                    if (audioPlayer != null) {
                        AppUtils.startPlayback(audioPlayer, targetBookId, targetChapterId, startTime, thumbUrl,
                                false, null, false, 112, null);
                    }
                    updatePermissionSet(true);
                    break;
                }
                syncFromFirstLine(true);
                break;
            }
            case 302: {
                Object paramA = api.paramsA;
                String targetBookId = paramA instanceof String ? (String) paramA : null;
                if (targetBookId == null) {
                    return;
                }
                // Command 302 acts only for this book while sync is ready. It marks a resume as
                // pending and grants all intercepts without clearing the pending user turn.
                if (Intrinsics.areEqual(this.bookId, targetBookId) && isSyncReady()) {
                    this.resumePending = true;
                    updatePermissionSet(false);
                    break;
                }
                return;
            }
            case 303: {
                Object paramA = api.paramsA;
                String targetBookId = paramA instanceof String ? (String) paramA : null;
                if (targetBookId == null) {
                    return;
                }
                Object paramB = api.paramsB;
                Boolean deniedValue = paramB instanceof Boolean ? (Boolean) paramB : null;
                if (deniedValue == null) {
                    return;
                }
                boolean denied = deniedValue;
                Object paramC = api.paramsC;
                PermissionIntercept.PermissionReason reason = paramC instanceof PermissionIntercept.PermissionReason
                        ? (PermissionIntercept.PermissionReason) paramC : null;
                if (reason == null) {
                    return;
                }
                // Command 303 passes paramsB to updatePermission unchanged. For SELECT_TEXT it
                // also becomes selectingText: true fades the button out, and false re-applies the
                // position with a fade, which shows the button only when userVisible is false.
                updatePermission(targetBookId, denied, reason);
                if (reason == PermissionIntercept.PermissionReason.SELECT_TEXT) {
                    this.selectingText = denied;
                    if (denied) {
                        hideSyncView(true);
                        break;
                    }
                    updateSyncViewPosition(this.userVisible, true);
                }
                break;
            }
            case 304: {
                Object paramA = api.paramsA;
                String targetBookId = paramA instanceof String ? (String) paramA : null;
                if (targetBookId == null) {
                    return;
                }
                Object paramB = api.paramsB;
                String targetChapterId = paramB instanceof String ? (String) paramB : null;
                if (targetChapterId == null) {
                    return;
                }
                Object paramC = api.paramsC;
                MarkingPointer markingPointer = paramC instanceof MarkingPointer ? (MarkingPointer) paramC : null;
                if (markingPointer == null) {
                    return;
                }
                LogUtils2.infoLogAlt("AudioSyncController", "playFromThisWord, bookId: " + targetBookId
                        + ", chapterId: " + targetChapterId + ", startPoint: " + markingPointer);
                // Command 304 plays from the word at markingPointer; a call for another book is
                // only logged.
                if (!Intrinsics.areEqual(targetBookId, this.bookId)) {
                    break;
                }
                Disposable subscription = this.liveSyncDisposable;
                if (subscription != null && !ShareUtils.isDisposedOrNull(subscription)) {
                    Disposable current = this.liveSyncDisposable;
                    if (current != null) {
                        current.dispose();
                    }
                }
                // The error toast is armed before either path.
                this.showErrorToast = true;
                ApiBookInfo bookInfo = ReaderViewUtils.getBookProvider(this.client).getBookInfo();
                // When sync is ready, novel points are fetched now and PlayFromWordConsumer acts
                // on them. When it is not, ScheduleSubscriptionAction is queued, the book data
                // goes to the player and playback starts from the saved read progress.
                if (isSyncReady()) {
                    AudioSyncCacheManager manager = AudioSyncCacheManager.getInstance();
                    this.liveSyncDisposable = manager.fetchTimePoints(
                            this.bookId,
                            targetChapterId,
                            ServiceLocator.getService(IAudio.class).getChapterIndex(this.bookId),
                            BookCategory.NOVEL.getValue(),
                            this.client
                    ).subscribe(new PlayFromWordConsumer(markingPointer, this, bookInfo, targetChapterId),
                            new PlayFromWordErrorConsumer(this, bookInfo));
                    break;
                }
                this.pendingAction = new ScheduleSubscriptionAction(this, targetChapterId, markingPointer);
                String genre;
                Integer genreValue;
                // Missing book info leaves nulls in BookData2; the genre string is parsed only
                // when present.
                if (bookInfo != null && (genre = bookInfo.genre) != null) {
                    genreValue = GenreParser.parseGenre(genre);
                } else {
                    genreValue = null;
                }
                String providerBookName = ReaderViewUtils.getBookProvider(this.client).bookName;
                String name = bookInfo != null ? bookInfo.name : null;
                String author = bookInfo != null ? bookInfo.author : null;
                String thumbUrl = bookInfo != null ? bookInfo.thumbUrl : null;
                String language = bookInfo != null ? bookInfo.language : null;
                List<Catalog> list = this.client.chapterNavigator.getCatalogList();
                ShowCreationStatusV2 creationStatusV2;
                String otherScene;
                if (bookInfo != null && (creationStatusV2 = AppUtils.getShowCreationStatus(bookInfo)) != null) {
                    otherScene = creationStatusV2.otherScene;
                } else {
                    otherScene = null;
                }
                String creationStatus = null;
                if (bookInfo != null) {
                    creationStatus = bookInfo.creationStatus;
                }
                String currentBookName = ReaderViewUtils.getBookProvider(this.client).bookName;
                AudioService.BookData2 bookData2 = new AudioService.BookData2(providerBookName, name, author,
                        thumbUrl, language, genreValue, list, otherScene, creationStatus, currentBookName, null,
                        null, 3072);
                AudioService audioService = ServiceLocator.getService(IAudio.class).getPlayer();
                if (audioService != null) {
                    audioService.setBookData(bookData2);
                }
                TtsEventReporter ttsEventReporter = ServiceLocator.getService(IAudio.class).getPlayConfig();
                if (ttsEventReporter != null) {
                    ttsEventReporter.onPlayThisWordTts(false);
                }
                startAudioForBook(bookInfo);
                updatePermissionSet(true);
                break;
            }
            case 305: {
                Object paramA = api.paramsA;
                String targetBookId = paramA instanceof String ? (String) paramA : null;
                if (targetBookId == null) {
                    return;
                }
                Object paramB = api.paramsB;
                String targetChapterId = paramB instanceof String ? (String) paramB : null;
                if (targetChapterId == null) {
                    return;
                }
                // Command 305: with no visible line the chapter simply plays from 0. Otherwise
                // playFromPageLine runs with permission true, so no spinner is shown.
                RangeSpanRenderer target = this.textMarker.getCurrentSpan();
                if (target == null) {
                    startAudioFromChapter(targetBookId, targetChapterId,
                            ReaderViewUtils.getBookProvider(this.client).getBookInfo());
                    return;
                }
                playFromPageLine(targetBookId, targetChapterId, target, true);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Starts this book at the chapter and position from the saved read progress. With no chapter
     * id it only restores the sync icon.
     */
    public final void startAudioForBook(ApiBookInfo bookInfo) {
        Pair progress = ReaderViewUtils.calculateReadProgress(this.client);
        String chapterId = (String) progress.getFirst();
        float startTime = ((Number) progress.getSecond()).floatValue();
        if (chapterId != null && !TextUtils.isEmpty(chapterId)) {
            AudioPlayer audioPlayer = ServiceLocator.getService(IAudio.class).getPlayList();
            if (audioPlayer != null) {
                PlayInfo playInfo = ServiceLocator.getService(IAudio.class).getPlayInfo();
                String title;
                // The player's book name falls back to an empty string when there is no play info
                // or no title.
                if (playInfo == null || (title = playInfo.getTitle()) == null) {
                    title = "";
                }
                audioPlayer.setBookName(title);
            }
            // If that chapter is already loaded or playing, the sync icon is restored first;
            // playback is still started.
            if (Intrinsics.areEqual(ServiceLocator.getService(IAudio.class).getBookName(), this.bookId)
                    && Intrinsics.areEqual(ServiceLocator.getService(IAudio.class).getBookId(), chapterId)
                    && (ServiceLocator.getService(IAudio.class).isAudioReady()
                    || ServiceLocator.getService(IAudio.class).isPlaying())) {
                showSyncThisPageIcon();
            }
            AudioPlayer player = ServiceLocator.getService(IAudio.class).getPlayList();
            if (player != null) {
                // catalogListener is passed so a failed load shows the armed toast and restores
                // the icon.
                AppUtils.startPlayback(player, this.bookId, chapterId, startTime,
                        bookInfo != null ? bookInfo.thumbUrl : null, false, this.catalogListener, false, 80, null);
            }
            updatePermissionSet(true);
        } else {
            showSyncThisPageIcon();
        }
    }

    /**
     * Same as startAudioForBook but for a given chapter from position 0, with no read-progress
     * lookup and no empty-id check.
     */
    public final void startAudioFromChapter(String bookId, String chapterId, ApiBookInfo bookInfo) {
        AudioPlayer audioPlayer = ServiceLocator.getService(IAudio.class).getPlayList();
        if (audioPlayer != null) {
            PlayInfo playInfo = ServiceLocator.getService(IAudio.class).getPlayInfo();
            String title;
            if (playInfo == null || (title = playInfo.getTitle()) == null) {
                title = "";
            }
            audioPlayer.setBookName(title);
        }
        AudioPlayer player = ServiceLocator.getService(IAudio.class).getPlayList();
        if (player != null) {
            AppUtils.startPlayback(player, bookId, chapterId, 0.0F, bookInfo != null ? bookInfo.thumbUrl : null,
                    false, this.catalogListener, false, 80, null);
        }
        updatePermissionSet(true);
    }

    /**
     * Hides the sync button when {@code userVisible} is set, otherwise shows it above the bottom bars.
     */
    public final void updateSyncViewPosition(boolean userVisible, boolean animate) {
        // Showing creates the view on first use, with theme and click listener, then picks the
        // bottom margin in dp. It is 78 with a blocking interstitial tip, else 44 with a banner,
        // else 20, plus 34 when progress, time or battery display is on but the bottom bar is
        // hidden. Example: a banner plus progress display with the bar hidden gives 44 + 34 = 78
        // dp.
        if (!userVisible) {
            if (this.syncView == null) {
                this.syncView = this.activity.findViewById(
                        ebooks.reader.mytopia.bookreader.R.id.sync_this_page_container);
                refreshSyncViewTheme();
                View view = this.syncView;
                if (view != null) {
                    view.setOnClickListener(new SyncClickListener(this));
                }
            }
            float bottomMargin;
            if (isInterstitialBlockingSync()) {
                bottomMargin = 78.0F;
            } else if (isBannerShowing()) {
                bottomMargin = 44.0F;
            } else {
                bottomMargin = 20.0F;
            }
            ShowOptionsConfig configs = SsConfigManager.getValue(
                    "add_reader_bottom_v450", new ShowOptionsConfig(false, false, false, 7));
            boolean anyShown = configs.getShowProgress() || configs.getShowTime() || configs.getShowBattery();
            if (anyShown && !this.client.readerActivity.isBottomBarShown()) {
                bottomMargin += 34.0F;
            }
            View view = this.syncView;
            if (view != null) {
                // A running fade-out is cancelled first. On Android, cancel also calls
                // onAnimationEnd, so the view goes GONE just before it is made visible again
                // below.
                ObjectAnimator animator = this.alphaAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                // If the layout params are not margin params, nothing is moved or shown, yet the
                // show event is still reported.
                if (params != null) {
                    params.bottomMargin = AppUtils.dpToPx(view.getContext(), bottomMargin);
                    view.setLayoutParams(params);
                    // The fade-in runs 200 ms from alpha 0. Without animate, alpha and visibility
                    // are set directly.
                    if (animate) {
                        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0F, 1.0F);
                        fadeIn.setDuration(200L);
                        fadeIn.addListener(new VisibilityAnimatorListener(view));
                        fadeIn.start();
                    } else {
                        view.setAlpha(1.0F);
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
            reportBubbleEvent(true);
        } else {
            // Hiding reuses hideSyncView with the same animate flag.
            hideSyncView(animate);
        }
    }

    /**
     * Tints the button for the current reader theme: accent background, a shadow from the text
     * color at 0.08 alpha, and the text color on the label and both icons. Does nothing before the
     * view exists.
     */
    public final void refreshSyncViewTheme() {
        View view = this.syncView;
        if (view != null) {
            int currentTheme = this.client.readerActivity.getTheme();
            this.client.chapterNavigator.getCatalogList();
            ShapeConstraintLayout shape = view instanceof ShapeConstraintLayout ? (ShapeConstraintLayout) view : null;
            if (shape != null) {
                ThemeColors colors = ThemeColors.INSTANCE;
                ShapeConstraintLayout.updateShape(shape, colors.getAccentColor(currentTheme), 0, 0, 0, 0, 0, 0, 126,
                        null);
                RoundRectDrawable.ShapeParams shapeParams = shape.getShadowParam();
                shapeParams.shadowColor = colors.getTextColorWithAlpha(currentTheme, 0.08F);
                shape.applyShadowParam(shapeParams);
            }
            TextView syncText = (TextView) view.findViewById(ebooks.reader.mytopia.bookreader.R.id.tv_sync_this_page);
            ThemeColors colors = ThemeColors.INSTANCE;
            syncText.setTextColor(colors.getTextColor(currentTheme));
            ((ImageView) view.findViewById(ebooks.reader.mytopia.bookreader.R.id.iv_sync_this_page))
                    .setColorFilter(colors.getTextColor(currentTheme), PorterDuff.Mode.SRC_IN);
            ((ImageView) view.findViewById(ebooks.reader.mytopia.bookreader.R.id.iv_sync_loading))
                    .setColorFilter(colors.getTextColor(currentTheme), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Delegates to AppUtils and returns false whatever that call decides.
     */
    @Override
    public boolean onBeforeTurn(PagesArgs args, ReaderBaseModel model, boolean isNext) {
        AppUtils.shouldInterceptRequest(args, model);
        return false;
    }

    /**
     * With the exclude switch on, lifts the exclusion and re-applies the position with a fade. The
     * switch is read without a remote lookup.
     */
    @Override
    public void onAttach() {
        AdBannerBaseConfig config = SsConfigManager.getValueNoRemote(
                "audio_sync_button_exclude_v420", new AdBannerBaseConfig());
        if (config.getSwitchValue() == 1) {
            this.syncExcluded = false;
            updateSyncViewPosition(this.userVisible, true);
        }
    }

    /**
     * With the exclude switch on, sets the exclusion and fades the button out. onInit also runs
     * this.
     */
    @Override
    public void onEnter() {
        AdBannerBaseConfig config = SsConfigManager.getValueNoRemote(
                "audio_sync_button_exclude_v420", new AdBannerBaseConfig());
        if (config.getSwitchValue() == 1) {
            this.syncExcluded = true;
            hideSyncView(true);
        }
    }

    /**
     * If audio is neither playing nor ready, or sync is not ready, progress ticks do the first
     * sync via pendingSyncOnPlay. Otherwise a one-shot listener syncs on the next timed page
     * event, sets pendingSyncOnPlay and unregisters itself. isSyncReady is evaluated only when
     * audio is playing or ready.
     */
    @Override
    public void onBookInfoReady(ReaderClient readerClient) {
        if (!ServiceLocator.getService(IAudio.class).isPlaying() && !ServiceLocator.getService(IAudio.class).isAudioReady()
                || !isSyncReady()) {
            this.pendingSyncOnPlay = true;
        } else {
            this.client.actionState.register(new Listener<TimedPageArgs>() {
                @Override
                public void onEvent(TimedPageArgs args) {
                    syncToPlayingChapter();
                    pendingSyncOnPlay = true;
                    client.actionState.unregister(this);
                }
            });
        }
    }

    @Override
    public void onConfigSegmentChanged(ReaderConfigSegment segment) {
    }

    @Subscriber
    public final void onAdTipUpdate(AdHolder event) {
        throw null;
    }

    /**
     * Re-syncs after a seek when the event names this book or the playing audio belongs to it, and
     * audio is playing with sync ready.
     */
    @Subscriber
    public final void onAudioSeek(AudioSeekEvent event) {
        if (TextUtils.equals(event.bookId, this.bookId) || isAudioOfCurrentBook()) {
            if (ServiceLocator.getService(IAudio.class).isPlaying() && isSyncReady()) {
                syncToPlayingChapter();
            }
        }
    }

    @Subscriber
    public final void onBannerViewUpdate(AdMisc event) {
        new StringBuilder().append("onBannerShow: ");
        throw null;
    }

    /**
     * FOCUS_READER goes to GRANTING on resume unless it is already GRANTED.
     */
    @Override
    public void onResume() {
        updatePermission(this.bookId, false, PermissionIntercept.PermissionReason.FOCUS_READER);
    }

    @Override
    public void onToast(String bookId) {
        onBookClosed(bookId);
    }

    @Override
    public void onError2(Throwable e) {
        onReaderError(e);
    }

    @Override
    public void setPageConfig(ReaderConfigSegment configSegment) {
        onConfigSegmentChanged(configSegment);
    }

    /**
     * Removes the audio listener and the bus registration. Clearing this book's empty-point keys
     * lets its chapters be requested again.
     */
    @Override
    public void onBookClosed(String bookId) {
        ServiceLocator.getService(IAudio.class).removeListener(this.audioListener);
        BusProvider.unregister(this);
        AudioSyncCacheManager manager = AudioSyncCacheManager.getInstance();
        Set<String> emptyKeys = manager.emptyTimePointKeys.get(bookId);
        if (emptyKeys != null) {
            emptyKeys.clear();
        }
    }

    /**
     * For each chapter shown, bumps chapterIndex, updates the playlist and records the chapter.
     * When sync is ready it then prefetches time points: live audio when a live chapter is found,
     * novel points otherwise.
     */
    @Override
    public void onTipsShown(ChapterItem chapterItem, int position) {
        String chapterId = chapterItem.getChapterId();
        this.chapterIndex++;
        AudioPlayer player = ServiceLocator.getService(IAudio.class).getPlayList();
        if (player != null) {
            player.setCurrentChapter(chapterId, this.chapterIndex);
        }
        int itemIndex = this.client.chapterNavigator.indexOfChapter(chapterId);
        // An empty id skips the chapter bookkeeping. The first non-empty id also becomes the
        // reader context's chapterKey while currentChapterId is still empty.
        if (!TextUtils.isEmpty(chapterId)) {
            if (TextUtils.isEmpty(this.currentChapterId)) {
                ReaderContext context = this.readerContext;
                if (context != null) {
                    context.chapterKey = chapterId;
                }
            }
            this.currentChapterId = chapterId;
            // Only calls that see 0, 1 or 2 reach updateChapter, since chapterIndex starts at -1.
            if (this.chapterIndex < 3) {
                AudioPlayer playList = ServiceLocator.getService(IAudio.class).getPlayList();
                if (playList != null) {
                    playList.updateChapter(this.bookId, chapterId, itemIndex, this.chapterIndex);
                }
            }
        }
        if (isSyncReady()) {
            if (isAudioOfCurrentBook()) {
                String readerBookId = ReaderViewUtils.getBookProvider(this.client).getBookId();
                if (readerBookId != null) {
                    // The lookup runs on an io thread and its result is delivered on the main
                    // thread. Success prefetches live-audio points for this book's chapter;
                    // failure prefetches novel points for the context's book instead.
                    Observable observable = Observable.create(
                            new LiveAudioChapterSubscriber<>(readerBookId, itemIndex, this));
                    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            new Consumer() {
                                @Override
                                public void accept(Object o) {
                                    AudioSyncCacheManager.getInstance().prefetch(bookId, chapterId,
                                            BookCategory.LIVE_AUDIO.getValue(), client);
                                }
                            },
                            new Consumer() {
                                @Override
                                public void accept(Object o) {
                                    LogUtils2.errorLogAlt("AudioSyncController",
                                            "can not find live audio chapter, preload tts timePoint!");
                                    ReaderContext context = readerContext;
                                    if (context != null) {
                                        String contextBookId = context.bookId;
                                        if (contextBookId != null) {
                                            AudioSyncCacheManager.getInstance().prefetch(contextBookId, chapterId,
                                                    BookCategory.NOVEL.getValue(), client);
                                        }
                                    }
                                }
                            }
                    );
                }
            } else {
                ReaderContext context = this.readerContext;
                if (context != null) {
                    String contextBookId = context.bookId;
                    if (contextBookId != null) {
                        AudioSyncCacheManager.getInstance().prefetch(contextBookId, chapterId,
                                BookCategory.NOVEL.getValue(), this.client);
                    }
                }
            }
        }
    }

    /**
     * After the base attach: when the reader was entered from the detail page's catalog, its
     * chapter differs from the playing chapter and sync is ready, a previous-page click is posted.
     * The audio listener is registered here and removed in onBookClosed.
     */
    @Override
    public void attachReaderContext(ReaderContext readerContext) {
        super.attachReaderContext(readerContext);
        PageRecorder recorder = readerContext.logger;
        if (Intrinsics.areEqual(recorder != null ? recorder.getExtra("enter_from") : null, "detail")) {
            PageRecorder pageRecorder = readerContext.logger;
            if (Intrinsics.areEqual(pageRecorder != null ? pageRecorder.getExtra("position") : null, "catalog")) {
                String chapterKey = readerContext.chapterKey;
                if (!Intrinsics.areEqual(chapterKey, ServiceLocator.getService(IAudio.class).getBookId())
                        && isSyncReady()) {
                    this.client.actionState.post(new TurnPageByUserArgs(TurnPageByUserArgs.TurnPageType.CLICK_PRE));
                }
            }
        }
        ServiceLocator.getService(IAudio.class).addListener(this.audioListener);
    }

    @Override
    public void onReset() {
        // Runs both interfaces' default onReset, ReaderPageCallback's first.
        ReaderPageCallback.super.onReset();
        ReaderFeature.super.onReset();
    }

    @Override
    public void onToggle(boolean enabled) {
        onUserVisibleChanged(enabled);
    }

    @Override
    public void onResult(boolean success, String text) {
        onInterceptChanged(success, text);
    }

    /**
     * userVisible is always updated. Moving the button is skipped while the exclude switch is on
     * and syncExcluded is set, or while text is selected. The view work is moved to the main
     * thread when needed.
     */
    @Override
    public void onUserVisibleChanged(boolean visible) {
        LogUtils2.infoLogAlt("AudioSyncController", "onUserVisibleChanged: " + visible);
        this.userVisible = visible;
        AdBannerBaseConfig config = SsConfigManager.getValue(
                "audio_sync_button_exclude_v420", new AdBannerBaseConfig());
        if (config.getSwitchValue() == 1 && this.syncExcluded || this.selectingText) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            updateSyncViewPosition(visible, false);
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public final void run() {
                    updateSyncViewPosition(visible, false);
                }
            });
        }
    }

    /**
     * Checks that the playing audio belongs to this reader, starting the highlight host as a side
     * effect. An empty audio book value gives false, and another book stops a started host and
     * gives false. Otherwise the host is started if needed and its started state is returned.
     */
    public final boolean isSyncReady() {
        String audioBookId = ServiceLocator.getService(IAudio.class).getBookName();
        if (TextUtils.isEmpty(audioBookId)) {
            return false;
        }
        if (!TextUtils.equals(this.bookId, audioBookId) && !isAudioOfCurrentBook()) {
            if (this.textMarker.isStarted()) {
                LogUtils2.errorLogAlt("AudioSyncController",
                        "different book, readerBookId = " + this.bookId + ", audioBookId = " + audioBookId);
                this.textMarker.stop();
            }
            return false;
        }
        if (!this.textMarker.isStarted()) {
            this.textMarker.start();
        }
        return this.textMarker.isStarted();
    }

    /**
     * Every intercept becomes GRANTED whatever the argument; true also clears the user-turn
     * handler's pending turn, while false leaves it.
     */
    public final void updatePermissionSet(boolean grantState) {
        if (grantState) {
            this.pageSyncHandler.turnPending = false;
        }
        for (PermissionIntercept intercept : this.focusStates.values()) {
            intercept.grantState = PermissionIntercept.PermissionGrantState.GRANTED;
        }
    }

    /**
     * False when the banner container is absent or no exhibitor service exists; otherwise the
     * exhibitor decides.
     */
    public final boolean isBannerShowing() {
        FrameLayout bannerContainer = (FrameLayout) this.activity.findViewById(
                ebooks.reader.mytopia.bookreader.R.id.ad_banner_container);
        if (bannerContainer == null) {
            return false;
        }
        BottomBannerExhibitor exhibitor = (BottomBannerExhibitor) ResourceUtils.getService(
                Reflection.getOrCreateKotlinClass(BottomBannerExhibitor.class));
        return exhibitor != null ? exhibitor.bottomBannerIsShow(bannerContainer) : false;
    }

    /**
     * Runs onEnter, so with the exclude switch on the button starts out excluded.
     */
    @Override
    public void onInit() {
        onEnter();
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onTipsClose() {
    }

    @Override
    public void onInterceptChanged(boolean intercepted, String interceptTag) {
    }

    @Override
    public void onPageScrolled(int position, int positionOffsetPixels) {
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public ReaderPageCallback getPageCallback() {
        return this;
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public ReaderFeature getFeature() {
        return this;
    }

    @Override
    public void onReaderError(Throwable e) {
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public String getBusinessName() {
        return "AudioSyncController";
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean shouldShowTips() {
        return false;
    }

    @Override
    public int getPageCount() {
        return 0;
    }

    @Override
    public int getPriority() {
        return 1;
    }

    /**
     * Thrown by TimePointSyncConsumer when no point matches. It is an inner class, so it is
     * created through a controller instance.
     */
    public final class SyncTimeoutException extends Exception {
        public SyncTimeoutException(String errorMsg) {
            super(errorMsg);
        }
    }
}
