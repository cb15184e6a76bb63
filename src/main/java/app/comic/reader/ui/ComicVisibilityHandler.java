/*
 * Reacts to a Boolean visibility flag for the comic reader's navigation bars and returns Unit.
 * When the flag is true, it closes the bottom bar's settings and then either opens the header's
 * share and feedback panel for the current book and chapter, or, without a header, hides the
 * system UI. When the flag is false, it looks up the loaded comic's id and asks the bookshelf
 * service whether the comic is on the shelf, handing the answer to the bottom bar on the main
 * thread.
 */
package app.comic.reader.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import app.book.db.Book;
import app.book.model.BookKind;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.comic.ComicReader;
import app.comic.event.ComicSession;
import app.comic.event.ProgressData;
import app.comic.event.Theme;
import app.comic.listener.ReaderSettings;
import app.comic.loader.BaseComicLoader;
import app.comic.model.ComicUtilsKt;
import app.comic.reader.bottom.BookshelfStateConsumer;
import app.comic.reader.bottom.DownloadDialogCallback;
import app.comic.reader.bottom.EmptyErrorConsumer;
import app.comic.reader.bottom.HeaderDismissListener;
import app.comic.reader.data.ComicReaderDataSource;
import app.feedback.view.SharePanel;
import app.image.AppLog2;
import app.image.JsonUtils;
import app.widget.scheme.ServiceLocator;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.fenrivel.novel.feature.comic.databinding.FragmentComicBinding;
import com.fenrivel.novel.feature.comic.page.ComicFragment;
import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom;
import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderHeader;
import com.fenrivel.novel.feature.feedback.IFeedback;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ShowCreationStatusV2;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComicVisibilityHandler extends Lambda implements Function1 {
    public final FragmentComicBinding binding;
    public final boolean showHeader;
    public final FragmentActivity activity;
    public final ComicFragment fragment;

    public ComicVisibilityHandler(FragmentComicBinding binding, boolean showHeader, FragmentActivity fragmentActivity, ComicFragment comicFragment) {
        // super(1) declares a one-argument function, matching invoke.
        super(1);
        this.binding = binding;
        this.showHeader = showHeader;
        this.activity = fragmentActivity;
        this.fragment = comicFragment;
    }

    @Override
    public Object invoke(Object value) {
        // The argument must be a non-null Boolean; anything else fails the cast or the unboxing.
        boolean visible = (Boolean) value;
        Theme theme = null;
        String comicId = null;
        if (visible) {
            // Showing the bars always closes the bottom settings first.
            this.binding.bottomNav.hideSettings();
            if (this.showHeader) {
                ComicReaderHeader header = this.binding.headerNav;
                SharePanel sharePanel = header.readerConfig;
                int mode = 1;
                // A panel that is already on screen is left alone, so a repeated true does not
                // stack a second panel.
                if (sharePanel != null && sharePanel.isShown()) {
                    AppLog2.infoLog(ComicReaderHeader.TAG, "has showFeedbackDialog");
                } else {
                    IFeedback feedbackService = ServiceLocator.getService(IFeedback.class);
                    Context context = header.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // The new panel is stored on the header before any comic check; if no comic is
                    // loaded it stays unshown, and the next call replaces it.
                    header.readerConfig = feedbackService.createAnimationDialog(context);
                    ComicReaderDataSource dataSource = header.headerCallback;
                    ComicReader client;
                    BaseComicLoader comicLoader;
                    ComicSession comicProvider;
                    // A missing data source, client or loader at any link means there is no comic,
                    // and the panel setup below is skipped.
                    if (dataSource != null && (client = dataSource.getClient()) != null && (comicLoader = client.comicProvider) != null) {
                        comicProvider = comicLoader.comic;
                    } else {
                        comicProvider = null;
                    }
                    if (comicProvider != null) {
                        ComicReaderDataSource bookIdSource = header.headerCallback;
                        String bookId;
                        // A missing data source or book id falls back to an empty string; the
                        // chapter id below works the same way.
                        if (bookIdSource == null || (bookId = bookIdSource.getBookId()) == null) {
                            bookId = "";
                        }

                        ComicReaderDataSource readerDataSource = header.headerCallback;
                        ProgressData params;
                        String chapterId;
                        if (readerDataSource == null || (params = readerDataSource.getParams()) == null || (chapterId = params.chapterId) == null) {
                            chapterId = "";
                        }

                        // The book starts as a bare Book for the comic id. It is replaced by the
                        // Book stored under comic_book_key when the extras are initialized and
                        // hold one. It is never null, so bookInfo is always built.
                        Book book = new Book(comicProvider.comicId);
                        if (comicProvider.isExtraInitialized()) {
                            Object orDefault = comicProvider.getExtras().get("comic_book_key");
                            if (orDefault instanceof Book) {
                                book = (Book) orDefault;
                            }
                        }
                        Book userData = book;
                        ApiBookInfo bookInfo = null;
                        if (userData != null) {
                            bookInfo = new ApiBookInfo();
                            bookInfo.id = userData.bookId;
                            bookInfo.author = userData.author;
                            bookInfo.name = userData.bookName;
                            bookInfo.listenBookshelfName = userData.listenBookshelfName;
                            bookInfo.thumbUrl = userData.coverUrl;
                            // Boolean flags become strings: a finished book gets creation status 0
                            // and an exclusive one gets 1, while the false case of each is an
                            // empty string.
                            bookInfo.creationStatus = userData.isFinish ? "0" : "";
                            bookInfo.updateStatus = userData.updateStatus;
                            bookInfo.serialCount = userData.serialCount;
                            bookInfo.genreType = String.valueOf(userData.genreType);
                            bookInfo.ttsStatus = String.valueOf(userData.ttsStatus);
                            bookInfo.exclusive = userData.isExclusive ? "1" : "";
                            bookInfo.recommendInfo = userData.recommendInfo;
                            bookInfo.recommendGroupId = userData.recommendGroupId;
                            bookInfo.bookStatus = userData.bookStatus;
                            bookInfo.lastChapterTitle = userData.lastChapterTitle;
                            bookInfo.lastChapterUpdateTime = userData.lastChapterUpdateTime;
                            // Language is copied only when it is non-empty, so an empty value
                            // leaves the ApiBookInfo default in place.
                            if (!TextUtils.isEmpty(userData.language)) {
                                bookInfo.language = userData.language;
                            }
                            bookInfo.filteredByPelneFen = userData.filteredByPelneFen ? "1" : "";
                            bookInfo.categoryInfo = userData.categoryInfo;
                            bookInfo.showCreationStatus = userData.showCreationStatus;
                            // The V2 status is the JSON form of a ShowCreationStatusV2 whose
                            // otherScene is the status just copied.
                            ShowCreationStatusV2 showCreationStatusV2 = new ShowCreationStatusV2();
                            showCreationStatusV2.otherScene = bookInfo.showCreationStatus;
                            bookInfo.showCreationStatusV2 = JsonUtils.toJsonString(showCreationStatusV2);
                            bookInfo.genre = String.valueOf(userData.genre);
                            bookInfo.novelTextType = String.valueOf(userData.novelTextType);
                            bookInfo.comicShowType = userData.comicShowType;
                            bookInfo.lastPublishTime = userData.lastPublishTime;
                            bookInfo.publishFrequency = userData.publishFrequency;
                            bookInfo.lastChapterFirstPassTime = userData.lastChapterFirstPassTime;
                            bookInfo.lastChapterIndex = userData.lastChapterIndex;
                        }
                        // A theme is found only if the data source, its client and the client's
                        // settings all exist; otherwise theme stays null.
                        ComicReaderDataSource themeSource = header.headerCallback;
                        if (themeSource != null) {
                            ComicReader themeClient = themeSource.getClient();
                            if (themeClient != null) {
                                ReaderSettings settings = themeClient.comicConfig;
                                if (settings != null) {
                                    theme = settings.getTheme();
                                }
                            }
                        }

                        // Maps the reader theme to the theme of the feedback dialog
                        if (theme == null) {
                            mode = 0;
                        } else {
                            switch (theme) {
                                case THEME_WHITE:
                                    mode = 0;
                                    break;
                                case THEME_BLACK:
                                    mode = 5;
                                    break;
                                default:
                                    mode = 0;
                                    break;
                            }
                        }

                        // Each step rereads header.readerConfig and skips it if null. The dismiss
                        // listener and the item listener, which gets the book id, are attached
                        // before the final show call.
                        SharePanel sharePanel1 = header.readerConfig;
                        if (sharePanel1 != null) {
                            sharePanel1.showWithBook(bookId, chapterId, bookInfo, mode);

                        }
                        SharePanel sharePanel2 = header.readerConfig;
                        if (sharePanel2 != null) {
                            sharePanel2.setOnDismissListener(new HeaderDismissListener(header));
                        }
                        SharePanel sharePanel3 = header.readerConfig;
                        if (sharePanel3 != null) {
                            sharePanel3.setOnItemClickListener(new DownloadDialogCallback(header, bookId));

                        }
                        SharePanel sharePanel4 = header.readerConfig;
                        if (sharePanel4 != null) {
                            sharePanel4.show();
                        }
                    }
                }
            } else {
                // Without a header, a true flag hides the system UI instead, if the activity has a
                // window.
                Window window = this.activity.getWindow();
                if (window != null) {
                    ComicUtilsKt.hideSystemUi(window);
                }

            }
        } else {
            ComicReaderBottom bottom = this.binding.bottomNav;
            // comicId comes from the fragment's client loader, not from the header callback; if
            // either is missing, no bookshelf check runs.
            ComicReader client = this.fragment.comicClient;
            if (client != null) {
                BaseComicLoader comicLoader = client.comicProvider;
                if (comicLoader != null) {
                    comicId = comicLoader.comicId;
                }
            }
            Objects.requireNonNull(bottom);
            if (comicId != null) {
                BookShelfManager companion = BookShelfManager.INSTANCE;
                // The bookshelf lookup for the READ kind is observed on the main thread.
                // BookshelfStateConsumer receives the bottom bar and the comic id, and errors go
                // to EmptyErrorConsumer. The null check only asserts that subscribe returned a
                // Disposable.
                Intrinsics.checkNotNullExpressionValue(BookShelfManager.getService().isInBookshelf(comicId, BookKind.READ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BookshelfStateConsumer<>(bottom, comicId), EmptyErrorConsumer.instance),
                        "fun tryShowAddShelfIcon(\u2026       })\n        }\n    }");
            }
        }

        return Unit.INSTANCE;
    }
}
