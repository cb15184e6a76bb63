/*
 * Assembles a comic reader from a set of collaborating parts and hands the finished reader to each
 * of them. A Builder collects the parts through setters, build() fills in two defaults, and the
 * constructor copies every part into a final field, failing on the first one still null. Once all
 * fields are assigned, nine of the parts receive the reader through onClientChanged. That is how
 * they reach each other later, for example a controller reading getClient().catalogProvider. The
 * parts cannot be swapped after construction, since every field is final.
 */
package app.comic;

import android.content.Context;

import comic.chain.ChapterInterceptors;
import comic.chain.ComicClientHolder;
import app.comic.listener.ClientListener;
import app.comic.listener.PageViewHost;
import app.comic.listener.ReaderEventListener;
import app.comic.listener.ReaderSettings;
import app.comic.listener.StreamDecryptor;
import app.comic.listener.TouchFilter;
import app.comic.loader.BaseComicLoader;
import app.comic.loader.ComicDataHolder;
import app.comic.event.registry.EventRegistry;
import app.comic.event.registry.SubscriberRegistry;
import app.share.util.ShareUtils;
import reader.log.ReportSink;
import app.comic.pagescroll.ComponentRegistry;
import app.comic.preload.BaseComicController;

import kotlin.jvm.internal.Intrinsics;

/**
 * The public final fields are the shared access point. Parts hold this reader and read its fields
 * directly; only two of them also have getters.
 */
public class ComicReader {
    /**
     * Taken from the Builder without a check here, because the Builder's constructor already
     * rejects a null context.
     */
    public final Context context;

    /**
     * Required, but it is not notified through onClientChanged.
     * BaseComicController.setPageTurnMode writes the page turn mode into it.
     */
    public final ReaderSettings comicConfig;

    public final BaseComicController frameController;

    /**
     * Also required, yet it is left out of the onClientChanged notification.
     */
    public final TouchFilter uiEventListener;

    public final BaseComicLoader comicProvider;

    /**
     * Defaults to a new SubscriberRegistry when the builder had none. ComicChapterLoader publishes
     * ChapterChangedArgs on it when it loads the current progress.
     */
    public final EventRegistry rawDataObservable;

    /**
     * Resolves chapter ids to catalog entries and holds the catalog order that ComicChapterLoader
     * walks to find neighbouring chapters.
     */
    public final ComicDataHolder catalogProvider;

    public final PageViewHost changeChapterHandler;

    public final ReaderEventListener pageScrollHandler;

    public final ComponentRegistry pageViewHolderProxy;

    /**
     * ComicChapterLoader passes each chapter's raw pages through its execute method to get the
     * pages that are shown.
     */
    public final ChapterInterceptors pagingMachine;

    /**
     * Defaults to a fresh ComicClientHolder when the builder was given none.
     */
    public final ComicClientHolder dynamicPagingMachine;

    public final StreamDecryptor comicDecryptHandler;

    /**
     * Checks the builder's parts in a fixed order, from comicConfig first to comicDecryptHandler
     * last. It throws UninitializedPropertyAccessException naming the first part that is null, and
     * in that case no listener is notified. With the builder's defaults, only the ten parts
     * without a default can trigger this.
     */
    public ComicReader(Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        Context context = builder.context;
        this.context = context;
        ReaderSettings readerSettings = builder.comicConfig;
        if (readerSettings != null) {
            this.comicConfig = readerSettings;
            BaseComicController baseComicController = builder.frameController;
            if (baseComicController != null) {
                this.frameController = baseComicController;
                TouchFilter touchFilter = builder.uiEventListener;
                if (touchFilter != null) {
                    this.uiEventListener = touchFilter;
                    BaseComicLoader baseComicLoader = builder.comicProvider;
                    if (baseComicLoader != null) {
                        this.comicProvider = baseComicLoader;
                        EventRegistry eventRegistry = builder.rawDataObservable;
                        if (eventRegistry != null) {
                            this.rawDataObservable = eventRegistry;
                            ComicDataHolder comicDataHolder = builder.catalogProvider;
                            if (comicDataHolder != null) {
                                this.catalogProvider = comicDataHolder;
                                PageViewHost pageViewHost = builder.changeChapterHandler;
                                if (pageViewHost != null) {
                                    this.changeChapterHandler = pageViewHost;
                                    ReaderEventListener readerEventListener = builder.pageScrollHandler;
                                    if (readerEventListener != null) {
                                        this.pageScrollHandler = readerEventListener;
                                        ComponentRegistry componentRegistry = builder.pageViewHolderProxy;
                                        if (componentRegistry != null) {
                                            this.pageViewHolderProxy = componentRegistry;
                                            ChapterInterceptors chapterInterceptors = builder.pagingMachine;
                                            if (chapterInterceptors != null) {
                                                this.pagingMachine = chapterInterceptors;
                                                ComicClientHolder comicClientHolder = builder.dynamicPagingMachine;
                                                if (comicClientHolder != null) {
                                                    this.dynamicPagingMachine = comicClientHolder;
                                                    StreamDecryptor streamDecryptor = builder.comicDecryptHandler;
                                                    if (streamDecryptor != null) {
                                                        this.comicDecryptHandler = streamDecryptor;

                                                        // Every field is assigned before any listener runs,
                                                        // so a listener that reads the reader inside
                                                        // onClientChanged already sees every part set.
                                                        ClientListener[] clientListenerArr = {comicProvider, catalogProvider, changeChapterHandler, frameController, pagingMachine, pageViewHolderProxy, pageScrollHandler, dynamicPagingMachine, comicDecryptHandler};
                                                        // The bound 9 matches the array length, so adding a
                                                        // listener means changing both. Listeners are called
                                                        // in array order, starting with comicProvider.
                                                        for (int i = 0; i < 9; i++) {
                                                            clientListenerArr[i].onClientChanged(this);
                                                        }
                                                        return;
                                                    }
                                                    // The call always throws. The throw null after it
                                                    // only ends the path so that the final fields need
                                                    // no assignment here.
                                                    Intrinsics.throwUninitializedPropertyAccessException("comicDecryptHandler");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("dynamicPagingMachine");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("pagingMachine");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("pageViewHolderProxy");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("pageScrollHandler");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("changeChapterHandler");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("catalogProvider");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("rawDataObservable");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("comicProvider");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("uiEventListener");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("frameController");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("comicConfig");
        throw null;
    }

    /**
     * Collects the parts for the reader. The setters return the builder for chaining and accept
     * null; a missing part is only caught when build() constructs the reader.
     */
    public static class Builder {
        public final Context context;
        public ReaderSettings comicConfig;
        public BaseComicController frameController;
        public TouchFilter uiEventListener;
        public BaseComicLoader comicProvider;
        public EventRegistry rawDataObservable;
        public ComicDataHolder catalogProvider;
        public PageViewHost changeChapterHandler;
        public ReaderEventListener pageScrollHandler;
        public ComponentRegistry pageViewHolderProxy;
        public ChapterInterceptors pagingMachine;
        public ComicClientHolder dynamicPagingMachine;
        public StreamDecryptor comicDecryptHandler;

        public Builder(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            this.context = context;
        }

        public Builder setComicFrameController(BaseComicController frameController) {
            this.frameController = frameController;
            return this;
        }

        public Builder setAbsComicLoader(BaseComicLoader comicProvider) {
            this.comicProvider = comicProvider;
            return this;
        }

        /**
         * Stores into changeChapterHandler, the PageViewHost part. The setter for catalogProvider
         * is setCatalogProxy.
         */
        public Builder setComicCatalogProvider(PageViewHost changeChapterHandler) {
            this.changeChapterHandler = changeChapterHandler;
            return this;
        }

        public Builder setComicConfig(ReaderSettings comicConfig) {
            this.comicConfig = comicConfig;
            return this;
        }

        public Builder setPageScrollHandler(ReaderEventListener pageScrollHandler) {
            this.pageScrollHandler = pageScrollHandler;
            return this;
        }

        public Builder setCatalogProxy(ComicDataHolder catalogProvider) {
            this.catalogProvider = catalogProvider;
            return this;
        }

        public Builder setPageViewHolderProxy(ComponentRegistry pageViewHolderProxy) {
            this.pageViewHolderProxy = pageViewHolderProxy;
            return this;
        }

        public Builder setComicUiEventListener(TouchFilter uiEventListener) {
            this.uiEventListener = uiEventListener;
            return this;
        }

        public Builder setComicPagingMachine(ChapterInterceptors pagingMachine) {
            this.pagingMachine = pagingMachine;
            return this;
        }

        public Builder setComicDecryptHandler(StreamDecryptor comicDecryptHandler) {
            this.comicDecryptHandler = comicDecryptHandler;
            return this;
        }

        /**
         * The comic reader's log goes to this sink (ShareUtils.comicLogger).
         */
        public Builder setComicLogger(ReportSink logger) {
            // Assigned at once to a static field, so it takes effect before build(), is shared by
            // every reader, and is replaced by any later call.
            ShareUtils.comicLogger = logger;
            return this;
        }

        /**
         * The event registry and the dynamic paging holder are the reader's own unless given.
         */
        public ComicReader build() {
            // The defaults are written back into the builder, so a second build() hands the same
            // registry and holder to the new reader.
            if (rawDataObservable == null) {
                rawDataObservable = new SubscriberRegistry();
            }
            if (dynamicPagingMachine == null) {
                dynamicPagingMachine = new ComicClientHolder();
            }
            // The constructor still throws for the first of the other ten required parts left
            // unset.
            return new ComicReader(this);
        }
    }

    /**
     * Returns the same object as the public field.
     */
    public final BaseComicLoader getComicProvider() {
        return this.comicProvider;
    }

    public final ComicDataHolder getCatalogProvider() {
        return this.catalogProvider;
    }
}
