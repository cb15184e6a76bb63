/*
 * Builds a reader from the components a host sets on a Builder, filling the unset ones with
 * library defaults, and exposes each component under several field names that all point to one
 * instance. The constructor first picks every component, then attaches the reader config and
 * dependency settings, then the book, catalog, listener, rect provider, drawer, frame controller,
 * chapter processor and optional hosts, and the page view update handler last. onDestroy releases
 * the attached components once, guarded by the destroyed flag. ChapterLoadState keeps per-chapter
 * loading, parsing and layout flags under its own lock.
 */
package reader;

import android.app.Activity;
import android.content.Context;

import app.cache3.ChapterContentProcessor;
import app.reader.api.ReaderHost;
import app.reader.api.ReaderHostWithConfig;
import app.reader.api.ReaderModel;
import app.reader.loading.EmptyReaderListener;
import app.reader.api.ReaderSettings;
import app.reader.chapter.DefaultReaderConfig;
import app.reader.dispatch.config.ConfigDispatcher;
import app.reader.dispatch.registry.EventBus;
import app.reader.loading.PageLayoutManager;
import app.reader.loading.ReaderConfig;
import app.reader.loading.RectProvider;
import app.reader.render.PageDrawer;
import app.reader.scroll.AbstractPageController;
import prepare.AbstractBookProvider;
import prepare.ChapterNavigator;
import reader.chapter.handler.ChapterHandler;
import reader.click.PageClickHandler;
import reader.monitor.ReaderMonitor;

import java.util.HashMap;
import java.util.Map;

/**
 * The reader: holds the components a host hands it through a Builder (config, book, catalog,
 * frame controller, drawer, event bus, ...), binds each one to itself, and releases them in
 * onDestroy. Callers read the components as fields; one component stands under several names.
 */
public class ReaderClient {
    public final Context context;
    /**
     * Null when the context is not an Activity, such as an application context; the context field
     * is kept either way.
     */
    public final Activity activity;

    // the reader config
    public final ReaderConfig readerConfig;
    /**
     * style through turnConfig all hold the same instance as readerConfig, so a setting changed
     * through one name is seen through every other.
     */
    public final ReaderConfig style;
    public final ReaderConfig readerStyle;
    public final ReaderConfig settings;
    public final ReaderConfig config;
    public final ReaderConfig readerSettings;
    public final ReaderConfig readerContext;
    public final ReaderConfig readerActivity;
    public final ReaderConfig readerTypeResolver;
    public final ReaderConfig readerSetting;
    public final ReaderConfig readerApi;
    public final ReaderConfig layoutHelper;
    public final ReaderConfig turnConfig;

    // the event bus; by default a ChapterLoadTracker, which the page-change handlers ask whether a chapter was loaded
    public final EventBus eventDispatcher;
    /**
     * eventBus through readerTypeHolder are the same bus as eventDispatcher; onDestroy releases it
     * once, through eventDispatcher.
     */
    public final EventBus eventBus;
    public final EventBus dispatcher;
    public final EventBus listenerRegistry;
    public final EventBus actionState;
    public final EventBus turnDispatcher;
    public final EventBus rawDataObservable;
    public final EventBus pageTurnDispatcher;
    public final EventBus markingDispatcher;
    public final EventBus bookStateDispatcher;
    public final EventBus readerTypeObserver;
    public final EventBus readerTypeHolder;

    // the frame controller
    public final AbstractPageController frameController;
    /**
     * These names share the frameController instance, which onDestroy releases first among the
     * components.
     */
    public final AbstractPageController pageController;
    public final AbstractPageController pageManager;
    public final AbstractPageController pageLayout;
    public final AbstractPageController pageProvider;
    public final AbstractPageController pageLoader;
    public final AbstractPageController controller;
    public final AbstractPageController renderer;
    public final AbstractPageController pageRenderers;
    public final AbstractPageController cacheHolder;

    // the catalog
    public final ChapterNavigator catalogProvider;
    /**
     * Every ChapterNavigator field here is the one catalog instance; bookStore, declared among
     * them, is the book provider instead.
     */
    public final ChapterNavigator chapterNavigator;
    public final ChapterNavigator chapterProvider;
    public final ChapterNavigator chapterManager;
    public final ChapterNavigator chapterLocator;
    public final ChapterNavigator chapterInfo;
    public final ChapterNavigator chapterOrder;
    public final ChapterNavigator chapterData;
    public final ChapterNavigator readerService;
    public final ChapterNavigator catalog;
    public final ChapterNavigator store;
    /** The book provider (bookProvider) under the name the EPUB file provider reads the book by. */
    public final AbstractBookProvider bookStore;
    /**
     * readingStats and indexProvider are the catalog again, not the book.
     */
    public final ChapterNavigator readingStats;
    public final ChapterNavigator indexProvider;

    // the book
    public final AbstractBookProvider bookProvider;
    /**
     * All these book names hold builder.bookProvider, which has no default, so each of them may be
     * null.
     */
    public final AbstractBookProvider bookProviderProxy;
    public final AbstractBookProvider book;
    public final AbstractBookProvider bookData;
    public final AbstractBookProvider bookInfo;
    public final AbstractBookProvider bookModel;
    public final AbstractBookProvider bookRef;
    public final AbstractBookProvider readerInfo;
    public final AbstractBookProvider contentSource;
    public final AbstractBookProvider contentRepository;

    // the listener of page and chapter events
    public final EmptyReaderListener host;
    /**
     * pageHost and appHost are the same listener as host; it comes from builder.eventDispatcher,
     * while this class's own eventDispatcher field is the event bus.
     */
    public final EmptyReaderListener pageHost;
    public final EmptyReaderListener appHost;

    public final ReaderMonitor monitor;
    /**
     * This class neither attaches nor releases the monitor held under these three names.
     */
    public final ReaderMonitor report;
    public final ReaderMonitor readerMonitor;

    public final ConfigDispatcher configObservable;
    /**
     * configHub and configDispatcher are configObservable; it is not attached here, but onDestroy
     * releases it after the book.
     */
    public final ConfigDispatcher configHub;
    public final ConfigDispatcher configDispatcher;

    public final RectProvider rectProvider;
    /**
     * layoutConfig and lifecycle are the rectProvider instance.
     */
    public final RectProvider layoutConfig;
    public final RectProvider lifecycle;

    public final ChapterContentProcessor chapterProcessor;
    /**
     * services is chapterProcessor under another name; both are null when the builder sets no
     * chapterParser.
     */
    public final ChapterContentProcessor services;
    public final PageDrawer pageDrawer;
    /**
     * drawHelper, drawer and readerView share the pageDrawer instance.
     */
    public final PageDrawer drawHelper;
    public final PageDrawer drawer;
    public final PageDrawer readerView;
    public final ChapterHandler changeChapterHandler;
    /**
     * chapterEvents is the same change-chapter handler, taken from the builder with no default;
     * this class neither attaches nor releases it.
     */
    public final ChapterHandler chapterEvents;
    /**
     * Defaults to a new PageClickHandler; like the change-chapter handler, it is neither attached
     * nor released here.
     */
    public final PageClickHandler frameClickListener;
    /**
     * Created as a field initializer, so it exists before the constructor body attaches any
     * component.
     */
    public final ChapterLoadState chapterLoadState = new ChapterLoadState();
    /** Reset by the paging processors for every chapter they prepare (BookDetailLineProcessor). */
    public final PageTracker pageTracker = new PageTracker();
    /**
     * Defaults to a DefaultReaderConfig; featureFlags and options are the same object, attached
     * right after the reader config.
     */
    public final ReaderSettings readerDependency;
    public final ReaderSettings featureFlags;
    public final ReaderSettings options;
    /**
     * These host fields have no default; a null one is skipped both when attaching and in
     * onDestroy.
     */
    public final ReaderHost layoutProvider;
    public final ReaderHost paragraphProvider;
    public final ReaderHost pageDataFactory;
    public final ReaderHostWithConfig interceptor;
    /**
     * pageInterceptor is interceptor again; onDestroy lists only interceptor, so it is released
     * once.
     */
    public final ReaderHostWithConfig pageInterceptor;
    public final ReaderHost extensionProvider;
    public final ReaderHost pageDataProcessor;
    public final ReaderHost pageDecorator;
    /**
     * Not final and set at the end of the constructor, so a component that reads it, or calls
     * getModel, while it is being attached gets null.
     */
    public ReaderModel pageViewUpdateHandler;

    /**
     * onDestroy sets destroyed, released and isDestroyed together; only destroyed is read in this
     * class, as the guard against a second release.
     */
    public boolean destroyed;
    public boolean released;
    public boolean isDestroyed;
    public boolean prepareEnabled;

    /**
     * Resolves each component from the builder or its default and stores it under all its names
     * before attaching anything. Every field except pageViewUpdateHandler is therefore set before
     * the first attachReader call, so a component can read the others during its attach.
     */
    public ReaderClient(Builder builder) {
        this.context = builder.context;
        this.activity = builder.context instanceof Activity ? (Activity) builder.context : null;
        ReaderConfig config = builder.readerConfig != null ? builder.readerConfig : new ReaderConfig(builder.context);
        this.readerConfig = config;
        this.style = config;
        this.readerStyle = config;
        this.settings = config;
        this.config = config;
        this.readerSettings = config;
        this.readerContext = config;
        this.readerActivity = config;
        this.readerTypeResolver = config;
        this.readerSetting = config;
        this.readerApi = config;
        this.layoutHelper = config;
        this.turnConfig = config;
        EventBus bus = builder.rawDataObservable != null ? builder.rawDataObservable : new app.reader.chapter.ChapterLoadTracker();
        this.eventDispatcher = bus;
        this.eventBus = bus;
        this.dispatcher = bus;
        this.listenerRegistry = bus;
        this.actionState = bus;
        this.turnDispatcher = bus;
        this.rawDataObservable = bus;
        this.pageTurnDispatcher = bus;
        this.markingDispatcher = bus;
        this.bookStateDispatcher = bus;
        this.readerTypeObserver = bus;
        this.readerTypeHolder = bus;
        AbstractPageController frame = builder.frameController != null ? builder.frameController : new PageLayoutManager();
        this.frameController = frame;
        this.pageController = frame;
        this.pageManager = frame;
        this.pageLayout = frame;
        this.pageProvider = frame;
        this.pageLoader = frame;
        this.controller = frame;
        this.renderer = frame;
        this.pageRenderers = frame;
        this.cacheHolder = frame;
        ChapterNavigator catalog = builder.catalogProvider != null ? builder.catalogProvider : new ChapterNavigator();
        this.catalogProvider = catalog;
        this.chapterNavigator = catalog;
        this.chapterProvider = catalog;
        this.chapterManager = catalog;
        this.chapterLocator = catalog;
        this.chapterInfo = catalog;
        this.chapterOrder = catalog;
        this.chapterData = catalog;
        this.readerService = catalog;
        this.catalog = catalog;
        this.store = catalog;
        this.readingStats = catalog;
        this.indexProvider = catalog;
        AbstractBookProvider bookProvider = builder.bookProvider;
        this.bookProvider = bookProvider;
        this.bookProviderProxy = bookProvider;
        this.book = bookProvider;
        this.bookData = bookProvider;
        this.bookInfo = bookProvider;
        this.bookStore = bookProvider;
        this.bookModel = bookProvider;
        this.bookRef = bookProvider;
        this.readerInfo = bookProvider;
        this.contentSource = bookProvider;
        this.contentRepository = bookProvider;
        EmptyReaderListener listener = builder.eventDispatcher != null ? builder.eventDispatcher : new EmptyReaderListener();
        this.host = listener;
        this.pageHost = listener;
        this.appHost = listener;
        // Without a monitor from the builder, a loading ReaderMonitor is made and pointed back at
        // this client through its reader field; a monitor from the builder is used as given.
        ReaderMonitor monitor = builder.monitor;
        if (monitor == null) {
            app.reader.loading.ReaderMonitor readerMonitor = new app.reader.loading.ReaderMonitor();
            readerMonitor.reader = this;
            monitor = readerMonitor;
        }
        this.monitor = monitor;
        this.report = monitor;
        this.readerMonitor = monitor;
        ConfigDispatcher configDispatcher = builder.configObservable != null ? builder.configObservable : new ConfigDispatcher();
        this.configObservable = configDispatcher;
        this.configHub = configDispatcher;
        this.configDispatcher = configDispatcher;
        RectProvider rect = builder.rectProvider != null ? builder.rectProvider : new RectProvider();
        this.rectProvider = rect;
        this.layoutConfig = rect;
        this.lifecycle = rect;
        // The chapter parser has no default, which is why it is null-checked before it is attached
        // below.
        this.chapterProcessor = builder.chapterParser;
        this.services = builder.chapterParser;
        PageDrawer drawer = builder.pageDrawer != null ? builder.pageDrawer : new PageDrawer();
        this.pageDrawer = drawer;
        this.drawHelper = drawer;
        this.drawer = drawer;
        this.readerView = drawer;
        this.changeChapterHandler = builder.changeChapterHandler;
        this.chapterEvents = builder.changeChapterHandler;
        this.frameClickListener = builder.frameClickListener != null ? builder.frameClickListener : new PageClickHandler();
        this.readerDependency = builder.readerDependency != null ? builder.readerDependency : new DefaultReaderConfig();
        this.featureFlags = readerDependency;
        this.options = readerDependency;
        this.layoutProvider = builder.layoutProvider;
        this.paragraphProvider = builder.paragraphProvider;
        this.pageDataFactory = builder.pageDataFactory;
        this.interceptor = builder.interceptor;
        this.pageInterceptor = builder.interceptor;
        this.extensionProvider = builder.extensionProvider;
        this.pageDataProcessor = builder.pageDataProcessor;
        this.pageDecorator = builder.pageDecorator;

        // The config and the book come first: the other components read them when attached.
        config.attachReader(this);
        // The dependency settings attach between the reader config and the book, so they are in
        // place before every later component.
        this.readerDependency.attachReader(this);
        if (bookProvider != null) {
            bookProvider.attach(this);
        }
        // From here the components attach in a fixed sequence: catalog, listener, rect provider,
        // drawer, frame controller, then the chapter processor when present.
        catalog.attachReader(this);
        listener.attachReader(this);
        rect.attachReader(this);
        drawer.attachReader(this);
        frame.attachReader(this);
        if (chapterProcessor != null) {
            chapterProcessor.attachReader(this);
        }
        // The optional hosts attach after the built-in components, in this argument order, with
        // nulls skipped.
        attach(interceptor, layoutProvider, paragraphProvider, pageDataFactory, extensionProvider,
                pageDataProcessor, pageDecorator);
        // The page views' loading, error and content states: the app's loading page and its
        // "Network error" page, whose touch retries the chapter.
        pageViewUpdateHandler = new app.reader.chapter.ExceptionViewHandler();
        // Attached last of all, once every other component is in place.
        attach(pageViewUpdateHandler);
    }

    /**
     * A host passed under two builder fields appears twice in the arguments and is attached twice.
     */
    private void attach(ReaderHost... hosts) {
        for (ReaderHost host : hosts) {
            if (host != null) {
                host.attachReader(this);
            }
        }
    }

    /** The page view update handler, under the name the reload controller reads it by. */
    public ReaderModel getModel() {
        // Null only until the end of the constructor; after that it holds the
        // ExceptionViewHandler.
        return pageViewUpdateHandler;
    }

    public AbstractBookProvider getBookProvider() {
        return bookProvider;
    }

    public ReaderConfig getReaderConfig() {
        return readerConfig;
    }

    /**
     * The theme values (theme, selected text colour) come from the reader config.
     */
    public ReaderConfig getThemeHolder() {
        return readerConfig;
    }

    /**
     * Releases every component once; a second call does nothing.
     */
    public void onDestroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        released = true;
        isDestroyed = true;
        // Release order: frame controller first, then drawer, catalog, rect provider, listener and
        // optional hosts, with the dependency settings, reader config and page view handler last;
        // the book, config dispatcher and event bus follow outside the array.
        ReaderHost[] hosts = {frameController, pageDrawer, catalogProvider, rectProvider, host,
                chapterProcessor, layoutProvider,
                paragraphProvider, pageDataFactory, interceptor, extensionProvider, pageDataProcessor,
                pageDecorator, readerDependency, readerConfig, pageViewUpdateHandler};
        // Null entries are skipped, since the chapter processor and the optional hosts may be
        // absent.
        for (ReaderHost host : hosts) {
            if (host != null) {
                host.onDestroy();
            }
        }
        // Released after every host in the array; it needs its own null check because it has no
        // default.
        if (bookProvider != null) {
            bookProvider.onDestroy();
        }
        // The config dispatcher and the event bus always get a default, so they are released
        // without a null check.
        configObservable.onDestroy();
        eventDispatcher.onDestroy();
    }

    /**
     * The components of a client; the host sets the ones it supplies and ReaderClient fills the
     * rest with the library defaults.
     */
    public static class Builder {
        public final Context context;
        /**
         * Left null, readerConfig, eventDispatcher, rawDataObservable, frameController,
         * catalogProvider, configObservable, rectProvider, pageDrawer, frameClickListener and
         * readerDependency get defaults, and a null monitor gets a loading monitor; bookProvider,
         * chapterParser, changeChapterHandler and the host fields stay null.
         */
        public ReaderConfig readerConfig;
        public EmptyReaderListener eventDispatcher;
        public EventBus rawDataObservable;
        public ReaderMonitor monitor;
        public PageClickHandler frameClickListener;
        public AbstractPageController frameController;
        public ChapterNavigator catalogProvider;
        public AbstractBookProvider bookProvider;
        public ConfigDispatcher configObservable;
        public RectProvider rectProvider;
        public ChapterContentProcessor chapterParser;
        public PageDrawer pageDrawer;
        public ChapterHandler changeChapterHandler;
        public ReaderSettings readerDependency;
        public ReaderHost layoutProvider;
        public ReaderHost paragraphProvider;
        public ReaderHost pageDataFactory;
        public ReaderHostWithConfig interceptor;
        public ReaderHost extensionProvider;
        public ReaderHost pageDataProcessor;
        public ReaderHost pageDecorator;

        public Builder(Context context) {
            this.context = context;
        }
    }

    /**
     * Which chapters are being loaded and which are being parsed into lines.
     */
    /**
     * The page tracker the chapter-end processors reset. Nothing in this version counts pages per
     * chapter on it, so a reset has nothing to clear.
     */
    public static final class PageTracker {
        public void reset() {
        }
    }

    /**
     * Each map uses the key's presence as the flag and only ever stores true; the methods
     * synchronize on this object.
     */
    public static final class ChapterLoadState {
        public final Map<String, Boolean> loading = new HashMap<>();
        public final Map<String, Boolean> parsing = new HashMap<>();

        public synchronized void beginLoad(String chapterId) {
            loading.put(chapterId, true);
        }

        /**
         * Ending a load clears the chapter's parse flag too, but not its layout flag. For example,
         * after beginLoad and setParseLoading true for "c1", endLoad("c1") leaves isLoading and
         * isParseLoading false for it.
         */
        public synchronized void endLoad(String chapterId) {
            loading.remove(chapterId);
            parsing.remove(chapterId);
        }

        public synchronized void setParseLoading(String chapterId, boolean parsing) {
            // Passing false removes the entry instead of storing false, so isParseLoading depends
            // on the key alone.
            if (parsing) {
                this.parsing.put(chapterId, true);
            } else {
                this.parsing.remove(chapterId);
            }
        }

        /** Chapters whose pages are being laid out. */
        public final Map<String, Boolean> layouting = new HashMap<>();

        /**
         * Same key-presence rule as the parse flag; endLoad does not touch it, so it stays set
         * until this is called with false.
         */
        public synchronized void setLayoutLoading(String chapterId, boolean layouting) {
            if (layouting) {
                this.layouting.put(chapterId, true);
            } else {
                this.layouting.remove(chapterId);
            }
        }

        public synchronized boolean isLoading(String chapterId) {
            return loading.containsKey(chapterId);
        }

        public synchronized boolean isParseLoading(String chapterId) {
            return parsing.containsKey(chapterId);
        }
    }
}
