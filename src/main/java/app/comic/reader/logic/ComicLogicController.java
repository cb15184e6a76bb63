/*
 * Connects a ComicReader to the rest of the app for one reading session. The constructor builds a
 * comment view for the book and registers five event listeners on the reader's event registry. It
 * adds two observers on the shared reader state for the given key, schedules a bookshelf update
 * and fetches book details onto the main thread. Every listener and observer reports back through
 * the single listener field, which may be null or set later. The load observers go through the
 * task scheduler before calling it.
 */
package app.comic.reader.logic;

import app.base.task.TaskDispatcher;
import app.book.data.BookDataRepository;
import app.comment.model.CommentActions;
import app.comic.placeholder.ComicPlaceholder;
import comic.reader.state.ComicReaderState;
import comic.reader.state.ReaderStateHolder;
import app.comic.reader.state.SimpleObserver;
import comic.reader.state.event.PrepareOriginalContentEnd;
import comic.reader.state.event.PrepareOriginalContentStart;
import app.comic.page.loader.ComicReadTracker;
import app.report2.PageRecorder;
import app.util2.AppUtils;
import app.book.model.BookCategory;
import app.widget.scheme.ServiceLocator;
import app.comic.ComicReader;
import app.comic.callback.EventListener;
import app.comic.event.registry.EventRegistry;
import app.comic.event.ChapterChangedArgs;
import app.comic.event.PageChangedArgs;
import app.comic.event.ReaderInitArgs;
import app.comic.event.ScaleEndEventArgs;
import comic.model.extra.ErrorResult;
import comic.model.extra.Result;


import com.fenrivel.novel.feature.social.ISocial;
import com.fenrivel.novel.rpc.model.NovelScene;

import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * 漫画阅读器逻辑中心控制器
 */
public final class ComicLogicController {

	/**
	 * This is the receiver of every forwarded event, and each handler checks it for null.
	 */
	public ComicLogicCallback listener;

	public ComicReader client;

	/**
	 * This key selects the shared ComicReaderState whose holder supplies the load start and end
	 * streams.
	 */
	public final String stateKeyId;

	/**
	 * Derived from the reader's context, it is used only to build the comment view.
	 */
	public final PageRecorder turnMode;

	public ComicReadTracker readTracker;

	/**
	 * Created for this book in the constructor. Chapter changes move its reply target, and reader
	 * init removes the comment for the comic id.
	 */
	public CommentActions socialService;

	/**
	 * Observes the end of original-content preparation and posts a finished-load report that
	 * includes any error.
	 */
	public ChapterLoadEndObserver chapterLoadListener;

	/**
	 * Observes the start of original-content preparation and posts a loading report.
	 */
	public ChapterLoadStartObserver scaleListener;

	/** 阅读器内容变更、状态变更监听器 */
	public EventListener<ReaderInitArgs> pageTurnListener;

	/**
	 * Saves the read chapter and updates the reply target on chapter changes, besides forwarding
	 * to the callback.
	 */
	public EventListener<ChapterChangedArgs> catalogListener;

	public EventListener<PageChangedArgs> chapterListener;

	/**
	 * Forwards chapter-data placeholders to onChapterDataLoaded.
	 */
	public EventListener<ComicPlaceholder> catalogSelectListener;

	/**
	 * Reports the final zoom scale to analytics.
	 */
	public EventListener<ScaleEndEventArgs> scaleEndListener;

	/**
	 * Implemented by the reader's host to receive forwarded events. onLoadFinished arrives through
	 * a posted task, with isLoading true at load start and false at load end.
	 */
	public interface ComicLogicCallback {

		void onCatalogChanged(ChapterChangedArgs args);

		void onChapterDataLoaded(ComicPlaceholder chapterData);

		void onPageStateChanged(PageChangedArgs pageChangedArgs);

		void onComicLoaded(ReaderInitArgs readerInitArgs);

		/**
		 * error is non-null only when the load ended with an ErrorResult that holds one.
		 */
		void onLoadFinished(boolean isLoading, String chapterId, Throwable error);
	}

	/**
	 * client and stateKeyId must be non-null. readTracker is only stored, so null passes.
	 */
	public ComicLogicController(ComicReader client, String stateKeyId, ComicReadTracker readTracker) {
		Intrinsics.checkNotNullParameter(client, "client");
		Intrinsics.checkNotNullParameter(stateKeyId, "stateKeyId");
		this.client = client;
		this.stateKeyId = stateKeyId;
		this.turnMode = AppUtils.getPageRecordFromObject(client.context);
		this.readTracker = readTracker;
		ISocial social = ServiceLocator.getService(ISocial.class);
		ComicReader reader = this.client;
		// The comment view needs the book id, so the comic provider must already hold it at
		// construction.
		this.socialService = social.createCommentView(reader.comicProvider.bookId, turnMode, BookCategory.COMIC);
		this.chapterLoadListener = new ChapterLoadEndObserver();
		this.scaleListener = new ChapterLoadStartObserver();
		this.pageTurnListener = new PageTurnModeListener<>(this);
		this.catalogListener = new CatalogChangeListener<>(this);
		this.chapterListener = new PageChangeListener<>(this);
		this.catalogSelectListener = new ChapterDataListener<>(this);
		this.scaleEndListener = new ScaleEndListener<>(this);
		// The listeners are registered as the very instances kept in the fields.
		EventRegistry eventRegistry = this.client.rawDataObservable;
		eventRegistry.register(this.pageTurnListener);
		eventRegistry.register(this.catalogListener);
		eventRegistry.register(this.chapterListener);
		eventRegistry.register(this.catalogSelectListener);
		eventRegistry.register(this.scaleEndListener);
		// Observers attach to the state for stateKeyId only, so loads under another key are not
		// seen.
		ReaderStateHolder state = ComicReaderState.getInstance(stateKeyId).holder;
		state.originalContentEnd.addListener(this.chapterLoadListener);
		state.originalContentStart.addListener(this.scaleListener);
		String bookId = this.client.comicProvider.bookId;
		// The bookshelf update is handed to the dispatcher's scheduler instead of running inside
		// this constructor.
		TaskDispatcher.Holder.INSTANCE.scheduler.execute(new UpdateBookShelfOrderTask(bookId));
		// On success, DetailSubscriber stores bookInfo on the comic provider on the main thread.
		// On failure, DetailErrorLogger only logs the message.
		BookDataRepository.getInstance().requestBookDetail(this.client.comicProvider.bookId, NovelScene.READER)
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new DetailSubscriber<>(this), DetailErrorLogger.INSTANCE);
		// onCreate is the last step, after every listener and observer is in place.
		this.socialService.onCreate();
	}

	/**
	 * Turns each end-of-preparation value into a finished-load report for its chapter.
	 */
	public final class ChapterLoadEndObserver extends SimpleObserver<PrepareOriginalContentEnd> {

		@Override
		public void onChanged(PrepareOriginalContentEnd value) {
			Intrinsics.checkNotNullParameter(value, "value");
			ComicLogicController controller = ComicLogicController.this;
			String chapterId = value.chapterId;
			Result result = value.result;
			ErrorResult errorResult;
			// Only an ErrorResult contributes an error. Any other result, including null, reports
			// completion with a null error.
			if (result instanceof ErrorResult) {
				errorResult = (ErrorResult) result;
			} else {
				errorResult = null;
			}
			Throwable error = errorResult != null ? errorResult.error : null;
			Objects.requireNonNull(controller);
			// Posting means the callback runs later from the scheduler, not inside the state
			// observer's call.
			TaskDispatcher.Holder.INSTANCE.scheduler.post(new ComicChapterLoadTask(controller, false, chapterId, error));
		}
	}

	/**
	 * Turns each start-of-preparation value into a loading report for its chapter.
	 */
	public final class ChapterLoadStartObserver extends SimpleObserver<PrepareOriginalContentStart> {

		@Override
		public void onChanged(PrepareOriginalContentStart value) {
			Intrinsics.checkNotNullParameter(value, "value");
			ComicLogicController controller = ComicLogicController.this;
			String chapterId = value.chapterId;
			Objects.requireNonNull(controller);
			// A start is always reported with isLoading true and no error.
			TaskDispatcher.Holder.INSTANCE.scheduler.post(new ComicChapterLoadTask(controller, true, chapterId, null));
		}
	}
}
