package reader;

import android.app.Activity;
import android.content.Context;

import app.cache3.ChapterContentProcessor;
import app.reader.api.ReaderHost;
import app.reader.api.ReaderModel;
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

/**
 * The reader: holds the components a host hands it through a Builder (config, book, catalog,
 * frame controller, drawer, event bus, ...), binds each one to itself, and releases them in
 * onDestroy. Callers read the components as fields; one component stands under several names.
 */
public class ReaderClient {
    public final Context context;
    public final Activity activity;

    // the reader config
    public final ReaderConfig readerConfig;
    public final ReaderConfig style;
    public final ReaderConfig readerStyle;
    public final ReaderConfig settings;
    public final ReaderConfig config;
    public final ReaderConfig readerSettings;
    public final ReaderConfig readerContext;
    public final ReaderConfig readerActivity;
    public final ReaderConfig readerTypeResolver;

    // the event bus
    public final EventBus eventDispatcher;
    public final EventBus eventBus;
    public final EventBus dispatcher;
    public final EventBus listenerRegistry;
    public final EventBus actionState;
    public final EventBus turnDispatcher;

    // the frame controller
    public final AbstractPageController frameController;
    public final AbstractPageController pageController;
    public final AbstractPageController pageManager;
    public final AbstractPageController pageLayout;
    public final AbstractPageController pageProvider;
    public final AbstractPageController pageLoader;
    public final AbstractPageController controller;

    // the catalog
    public final ChapterNavigator catalogProvider;
    public final ChapterNavigator chapterNavigator;
    public final ChapterNavigator chapterProvider;
    public final ChapterNavigator chapterManager;
    public final ChapterNavigator chapterLocator;
    public final ChapterNavigator chapterInfo;

    // the book
    public final AbstractBookProvider bookProvider;
    public final AbstractBookProvider bookProviderProxy;
    public final AbstractBookProvider book;
    public final AbstractBookProvider bookData;
    public final AbstractBookProvider bookInfo;
    public final AbstractBookProvider bookModel;
    public final AbstractBookProvider bookRef;
    public final AbstractBookProvider readerInfo;

    public final ConfigDispatcher configObservable;
    public final ConfigDispatcher configHub;
    public final ConfigDispatcher configDispatcher;

    public final RectProvider rectProvider;
    public final RectProvider layoutConfig;

    public final ChapterContentProcessor chapterProcessor;
    public final PageDrawer pageDrawer;
    public final PageDrawer drawHelper;
    public final ChapterHandler changeChapterHandler;
    public final DefaultReaderConfig readerDependency;
    public final ReaderHost layoutProvider;
    public final ReaderHost paragraphProvider;
    public final ReaderHost pageDataFactory;
    public final ReaderHost interceptor;
    public final ReaderHost extensionProvider;
    public final ReaderHost pageDataProcessor;
    public final ReaderHost pageDecorator;
    public ReaderModel pageViewUpdateHandler;

    public boolean destroyed;
    public boolean released;
    public boolean isDestroyed;
    public boolean prepareEnabled = true;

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
        EventBus bus = builder.eventDispatcher != null ? builder.eventDispatcher : new EventBus();
        this.eventDispatcher = bus;
        this.eventBus = bus;
        this.dispatcher = bus;
        this.listenerRegistry = bus;
        this.actionState = bus;
        this.turnDispatcher = bus;
        AbstractPageController frame = builder.frameController != null ? builder.frameController : new PageLayoutManager();
        this.frameController = frame;
        this.pageController = frame;
        this.pageManager = frame;
        this.pageLayout = frame;
        this.pageProvider = frame;
        this.pageLoader = frame;
        this.controller = frame;
        ChapterNavigator catalog = builder.catalogProvider != null ? builder.catalogProvider : new ChapterNavigator();
        this.catalogProvider = catalog;
        this.chapterNavigator = catalog;
        this.chapterProvider = catalog;
        this.chapterManager = catalog;
        this.chapterLocator = catalog;
        this.chapterInfo = catalog;
        AbstractBookProvider bookProvider = builder.bookProvider;
        this.bookProvider = bookProvider;
        this.bookProviderProxy = bookProvider;
        this.book = bookProvider;
        this.bookData = bookProvider;
        this.bookInfo = bookProvider;
        this.bookModel = bookProvider;
        this.bookRef = bookProvider;
        this.readerInfo = bookProvider;
        ConfigDispatcher configDispatcher = builder.configObservable != null ? builder.configObservable : new ConfigDispatcher();
        this.configObservable = configDispatcher;
        this.configHub = configDispatcher;
        this.configDispatcher = configDispatcher;
        RectProvider rect = builder.rectProvider != null ? builder.rectProvider : new RectProvider();
        this.rectProvider = rect;
        this.layoutConfig = rect;
        this.chapterProcessor = builder.chapterParser;
        PageDrawer drawer = builder.pageDrawer != null ? builder.pageDrawer : new PageDrawer();
        this.pageDrawer = drawer;
        this.drawHelper = drawer;
        this.changeChapterHandler = builder.changeChapterHandler;
        this.readerDependency = builder.readerDependency != null ? builder.readerDependency : new DefaultReaderConfig();
        this.layoutProvider = builder.layoutProvider;
        this.paragraphProvider = builder.paragraphProvider;
        this.pageDataFactory = builder.pageDataFactory;
        this.interceptor = builder.interceptor;
        this.extensionProvider = builder.extensionProvider;
        this.pageDataProcessor = builder.pageDataProcessor;
        this.pageDecorator = builder.pageDecorator;

        // The config and the book come first: the other components read them when attached.
        config.attachReader(this);
        this.readerDependency.attachReader(this);
        if (bookProvider instanceof ReaderHost) {
            ((ReaderHost) bookProvider).attachReader(this);
        }
        catalog.attachReader(this);
        rect.attachReader(this);
        frame.attachReader(this);
        drawer.attachReader(this);
        attach(layoutProvider, paragraphProvider, pageDataFactory, interceptor, extensionProvider,
                pageDataProcessor, pageDecorator);
    }

    private void attach(ReaderHost... hosts) {
        for (ReaderHost host : hosts) {
            if (host != null) {
                host.attachReader(this);
            }
        }
    }

    public AbstractBookProvider getBookProvider() {
        return bookProvider;
    }

    public ReaderHost getReaderLayoutProvider() {
        return layoutProvider;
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
        ReaderHost[] hosts = {frameController, pageDrawer, catalogProvider, rectProvider, layoutProvider,
                paragraphProvider, pageDataFactory, interceptor, extensionProvider, pageDataProcessor,
                pageDecorator, readerDependency, readerConfig};
        for (ReaderHost host : hosts) {
            if (host != null) {
                host.onDestroy();
            }
        }
        if (bookProvider instanceof ReaderHost) {
            ((ReaderHost) bookProvider).onDestroy();
        }
        configObservable.onDestroy();
        eventDispatcher.onDestroy();
    }

    /**
     * The components of a client; the host sets the ones it supplies and ReaderClient fills the
     * rest with the library defaults.
     */
    public static class Builder {
        public final Context context;
        public ReaderConfig readerConfig;
        public EventBus eventDispatcher;
        public AbstractPageController frameController;
        public ChapterNavigator catalogProvider;
        public AbstractBookProvider bookProvider;
        public ConfigDispatcher configObservable;
        public RectProvider rectProvider;
        public ChapterContentProcessor chapterParser;
        public PageDrawer pageDrawer;
        public ChapterHandler changeChapterHandler;
        public DefaultReaderConfig readerDependency;
        public ReaderHost layoutProvider;
        public ReaderHost paragraphProvider;
        public ReaderHost pageDataFactory;
        public ReaderHost interceptor;
        public ReaderHost extensionProvider;
        public ReaderHost pageDataProcessor;
        public ReaderHost pageDecorator;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
