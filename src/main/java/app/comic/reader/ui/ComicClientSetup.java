/*
 * Completes reader startup once a ComicReader is available, running as the two-argument callback
 * that receives the reader and a success flag. On failure it finishes the activity. On success it
 * builds the read tracker and logic controller, stores the reader on the fragment, wires
 * performance tracking and the chapter holder's client handlers, and starts loading the comic in
 * the background. It then connects the header, bottom bar, per-session reader-state listeners and
 * back-button toolbar to the same reader. Finally it either attaches the polaris entry or
 * registers the fragment on the message bus. Most steps read fragment fields set earlier in the
 * method, so their order matters.
 */
package app.comic.reader.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.player.callback.AppUtils;
import app.comic.ComicReader;
import app.comic.loader.BaseComicLoader;
import app.comic.loader.ComicLoadTask;
import app.comic.loader.LoadErrorConsumer;
import app.comic.loader.LoadSuccessConsumer;
import app.comic.loader.LoadingStartConsumer;
import app.report2.PageRecorder;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;
import app.comic.frame.callback.ComicClientCallback;
import app.comic.reader.logic.CatalogTitleListener;
import app.comic.reader.logic.CatalogTitleUpdater;
import app.comic.reader.logic.ComicLogicController;
import app.comic.reader.logic.OptionalActionWrapper;
import app.comic.reader.logic.PageTurnModeAdapter;
import app.comic.reader.logic.PageTurnUpdater;
import app.comic.reader.logic.ReaderToolbarController;
import comic.perf.ComicEnterReporter;
import comic.perf.ComicPerfState;
import comic.perf.PreloadListener;
import app.comic.page.loader.ComicReadTracker;
import read.polaris.PolarisEntryHelper;
import comic.reader.state.ComicReaderState;
import app.comic.model.ChapterHolder;
import app.comic.reader.bottom.CatalogNameByChapterUpdater;
import app.comic.reader.bottom.CatalogNameUpdater;
import app.comic.reader.data.ComicReaderDataSource;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.feature.comic.databinding.FragmentComicBinding;
import com.fenrivel.novel.feature.comic.page.ComicActivity;
import com.fenrivel.novel.feature.comic.page.ComicFragment;
import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom;
import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderHeader;

import ebooks.reader.mytopia.comic.R;

import java.io.Serializable;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComicClientSetup extends Lambda<Unit> implements Function2<ComicReader, Boolean, Unit> {
    public final FragmentComicBinding binding;
    public final FragmentActivity activity;
    public final ComicFragment fragment;

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(ComicReader comicReader, Boolean success) {
        final ComicReader comicReader2 = comicReader;
        // finish() does not return from this method, so the setup returns here after a failure.
        if (!success.booleanValue()) {
            this.activity.finish();
            return Unit.INSTANCE;
        }
        ComicPerfState comicPerfState0 = this.fragment.perfTracker.timingRecord;
        // Sync time is stored as milliseconds since the recorded enter time, and only while it is
        // still negative, so an earlier recording is never overwritten; the parse start and end
        // marks below follow the same rule.
        if (comicPerfState0 != null && comicPerfState0.syncTime < 0L) {
            comicPerfState0.syncTime = SystemClock.elapsedRealtime() - comicPerfState0.enterTime;
        }
        // The tracker is created before the logic controller because the controller is constructed
        // with it.
        this.fragment.readSession = new ComicReadTracker(comicReader2);
        ComicFragment comicFragment0 = this.fragment;
        comicFragment0.readerController = new ComicLogicController(comicReader2, comicFragment0.sessionId, comicFragment0.readSession);
        ComicFragment comicFragment1 = this.fragment;
        ComicLogicController readerController = comicFragment1.readerController;
        if (readerController != null) {
            // Controller events go to a ComicReaderCallback that holds the binding, fragment,
            // activity and reader.
            readerController.listener = new ComicReaderCallback(this.binding, comicFragment1, this.activity, comicReader2);
        }
        ComicReadTracker pageHelper = comicFragment1.readSession;
        if (pageHelper != null) {
            PageRecorder pageRecorder = AppUtils.findPageRecorder(this.activity);
            if (pageRecorder != null) {
                // Extra report parameters are supplied only when the activity yields a page
                // recorder; otherwise the tracker's provider is left unset.
                pageHelper.extraParamsProvider = new ValueCallable(pageRecorder);
            }
        }
        // The chapter info view and toolbar wiring below, and ComicBottomNavListener on every
        // click, read the reader from this field, so it must be set before them.
        this.fragment.comicClient = comicReader2;
        ChapterHolder chapterHolder = this.fragment.perfTracker;
        ComicPerfState comicPerfState = chapterHolder.timingRecord;
        if (comicPerfState != null) {
            comicPerfState.client = comicReader2;
            Context context = comicReader2.context;
            // The module name is taken from the launching intent's page record only when the
            // reader's context is a ComicActivity and the module_name extra is a String; in every
            // other case the perf state keeps its current module name.
            ComicActivity comicActivity = context instanceof ComicActivity ? (ComicActivity) context : null;
            PageRecorder pageRecordFromIntent;
            Map extraInfo = (comicActivity != null && (pageRecordFromIntent = AppUtils.getPageRecordFromIntent(comicActivity)) != null)
                    ? pageRecordFromIntent.extraInfo : null;
            Serializable serializable = extraInfo != null ? (Serializable) extraInfo.get("module_name") : null;
            String moduleName = serializable instanceof String ? (String) serializable : null;
            if (moduleName != null) {
                comicPerfState.moduleName = moduleName;
            }
            TaskExecutor taskExecutor = TaskCenterProxy.instance;
            // Schedules the perf state's one-minute task to run in the background after 60000 ms.
            TaskCenterProxy.Holder.instance.delegate.executeInBackgroundDelayed(comicPerfState.comic1MinTask, 60000L);
            // Both reporters subscribe to the raw data stream before the comic load further down
            // is started.
            comicReader2.rawDataObservable.subscribe(new ComicEnterReporter(comicReader2, comicPerfState));
            comicReader2.rawDataObservable.subscribe(new PreloadListener(comicPerfState));
        }
        // Every handler on the chapter holder receives the new reader, even when no perf state
        // exists.
        for (ComicClientCallback comicClientCallback : chapterHolder.getHandlers()) {
            comicClientCallback.bindClient(comicReader2);
        }
        this.binding.chapterInfoView.setComicClient(this.fragment.comicClient);
        this.binding.chapterInfoView.setOnChapterClickListener(new ChapterDrawerListener(this.fragment));
        ComicPerfState comicPerfState2 = this.fragment.perfTracker.timingRecord;
        if (comicPerfState2 != null && comicPerfState2.parseSyncStartTime < 0L) {
            comicPerfState2.parseSyncStartTime = SystemClock.elapsedRealtime() - comicPerfState2.enterTime;
        }
        BaseComicLoader baseComicLoader = comicReader2.comicProvider;
        // ComicLoadTask wraps the loader's work as a callable. The resulting subscription is kept
        // on the loader as chapterSubscription, and LoadingStartConsumer runs when the
        // subscription is made.
        ComicLoadTask comicLoadTask = new ComicLoadTask(baseComicLoader);
        // Load the comic on the io scheduler and deliver the result on the main thread
        baseComicLoader.chapterSubscription = new io.reactivex.internal.operators.single.SingleFromCallable(comicLoadTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoadingStartConsumer(baseComicLoader))
                .subscribe(new LoadSuccessConsumer(baseComicLoader), new LoadErrorConsumer(baseComicLoader));
        ComicPerfState comicPerfState3 = this.fragment.perfTracker.timingRecord;
        // Because the load runs on the io scheduler, this end mark records when the subscription
        // was set up, not when loading finished.
        if (comicPerfState3 != null && comicPerfState3.parseSyncEndTime < 0L) {
            comicPerfState3.parseSyncEndTime = SystemClock.elapsedRealtime() - comicPerfState3.enterTime;
        }
        ComicFragment comicFragment = this.fragment;
        ComicReaderDataSource comicReaderDataSource = comicFragment.comicInitProxy;
        // The header and bottom bar are wired only when the fragment has a comicInitProxy, which
        // serves as both the header callback and the bottom bar's reader state.
        if (comicReaderDataSource != null) {
            ComicReaderHeader comicReaderHeader = this.binding.headerNav;
            comicReaderHeader.headerCallback = comicReaderDataSource;
            ComicReader client = comicReaderDataSource.getClient();
            if (client != null) {
                client.rawDataObservable.subscribe(new CatalogNameUpdater(comicReaderHeader));
                client.rawDataObservable.subscribe(new CatalogNameByChapterUpdater(client, comicReaderHeader));
            }
            comicReaderHeader.hostFragment = comicFragment;
            ComicReaderBottom comicReaderBottom = this.binding.bottomNav;
            comicReaderBottom.readerState = comicReaderDataSource;
            comicReaderBottom.updatePageTurnUi();
            ComicLogicController comicLogicController = comicFragment.readerController;
            // The controller's social service is passed as the comment dispatcher, or null when no
            // controller exists.
            comicReaderBottom.setCommentDispatcher(comicLogicController == null ? null : comicLogicController.socialService);
        }
        if (this.fragment.comicInitProxy != null) {
            // The catalog button handler is installed under the same comicInitProxy condition, so
            // without it the bottom bar has no nav listener from this setup.
            this.binding.bottomNav.setComicBottomNavListener(new ComicBottomNavListener(this.fragment));
        }
        ComicFragment comicFragment2 = this.fragment;
        ComicReaderState defaultState = ComicReaderState.instance;
        // Reader state is looked up by session id, so the touch and header-dismiss listeners
        // attach to this session's state.
        ComicReaderState comicReaderState = ComicReaderState.getInstance(comicFragment2.sessionId);
        comicReaderState.viewState.touchEvent.addListener(new ReaderTouchListener(comicFragment2));
        comicReaderState.viewState.dismissHeader.addListener(new ToolbarAnimator(comicFragment2));
        ComicFragment comicFragment3 = this.fragment;
        final ReaderToolbarController readerToolbarController = comicFragment3.comicStore;
        final ComicReader comicReader3 = comicFragment3.comicClient;
        FragmentComicBinding fragmentComicBinding = comicFragment3.binding;
        // Without a binding the top layout is null and every toolbar view field becomes null, so
        // the back area gets no click listener.
        View topLayout = fragmentComicBinding == null ? null : fragmentComicBinding.layoutComicViewTopLayout;
        final LeaveReaderAction leaveReaderAction = new LeaveReaderAction(comicFragment3, this.activity);
        readerToolbarController.header = topLayout;
        readerToolbarController.footer = topLayout == null ? null : topLayout.findViewById(R.id.back_click_area);
        readerToolbarController.container = topLayout == null ? null : (ViewGroup) topLayout.findViewById(R.id.ll_back_layout);
        readerToolbarController.titleView = topLayout == null ? null : (TextView) topLayout.findViewById(R.id.tv_chapter_name);
        View backArea = readerToolbarController.footer;
        if (backArea != null) {
            // Clicks on the back area are throttled and run LeaveReaderAction through an
            // optional-action wrapper.
            AppUtils.setThrottledClickListener(backArea, new OptionalActionWrapper(leaveReaderAction));
        }
        readerToolbarController.client = comicReader3;
        if (comicReader3 != null) {
            // Visibility is set once from the current page-turn mode; then the mode listener and
            // three raw-data subscribers are attached to the toolbar controller.
            readerToolbarController.updateVisibility(comicReader3.comicConfig.getPageTurnMode(), readerToolbarController.pageData);
            comicReader3.comicConfig.setPageTurnModeListener(new PageTurnModeAdapter(readerToolbarController));
            comicReader3.rawDataObservable.subscribe(new CatalogTitleListener(comicReader3, readerToolbarController));
            comicReader3.rawDataObservable.subscribe(new CatalogTitleUpdater(readerToolbarController));
            comicReader3.rawDataObservable.subscribe(new PageTurnUpdater(readerToolbarController, comicReader3));
        }
        // Only one of the two happens: the polaris entry is attached into the top layout's
        // polaris_root frame (null without a binding), or the fragment is registered on the
        // message bus.
        if (this.fragment.polarisHolder.getPolarisService().isPolarisShown()) {
            ComicFragment comicFragment4 = this.fragment;
            PolarisEntryHelper polarisEntryHelper = comicFragment4.polarisHolder;
            Context context = comicFragment4.getContext();
            FragmentComicBinding fragmentComicBinding2 = this.fragment.binding;
            View topLayoutView;
            FrameLayout polarisRoot;
            if (fragmentComicBinding2 != null && (topLayoutView = fragmentComicBinding2.layoutComicViewTopLayout) != null) {
                polarisRoot = (FrameLayout) topLayoutView.findViewById(R.id.polaris_root);
            } else {
                polarisRoot = null;
            }
            polarisEntryHelper.attach(context, polarisRoot instanceof FrameLayout ? polarisRoot : null, this.fragment.bookId);
        } else {
            BusProvider.register(this.fragment);
        }
        return Unit.INSTANCE;
    }

    /**
     * super(2) gives the Lambda an arity of two, matching Function2's two arguments.
     */
    public ComicClientSetup(FragmentActivity fragmentActivity, ComicFragment comicFragment, FragmentComicBinding fragmentComicBinding) {
        super(2);
        this.activity = fragmentActivity;
        this.fragment = comicFragment;
        this.binding = fragmentComicBinding;
    }
}
