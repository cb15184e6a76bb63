/*
 * Handles the reader's bottom-bar catalog button by opening a chapter list and then filling it
 * with current data. onNavViewClick first hides the reader bars and then picks a surface. When the
 * fragment's catalogEnabled flag is set, it builds a full-screen CatalogDialog that holds a
 * ComicCatalogList and stores that list as the fragment's chapterSelector; otherwise it opens the
 * layout's drawer. It then fills whichever surface was chosen. The selector receives the
 * fragment's cached chapterList plus a BookProgress for the reading position, while the drawer's
 * ComicChapterInfoView gets the title, author, cover, a chapter-count line and a catalog adapter.
 * All state it reads and writes lives on the shared ComicFragment.
 */
package app.comic.reader.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.player.callback.AppUtils;
import app.comic.ComicReader;
import app.comic.loader.BaseComicLoader;
import app.comic.loader.ComicDataHolder;
import app.comic.event.ComicSession;
import app.comic.event.ProgressData;
import comic.model.extra.ExtraHolder;
import detail.catalog.CatalogDialog;
import app.bookdetail.banner.ComicCatalogPanel;
import app.book.model.BookKind;
import app.book.db.Book;
import app.book.db.BookProgress;
import app.comic.reader.ComicCatalogItem;
import app.comic.page.loader.ComicPageUtilsKt;
import app.comic.reader.bottom.CatalogItemClickListener;
import app.comic.reader.catalog.list.ComicCatalogList;
import app.comic.reader.catalog.foot.ComicCatalogItemHolder;

import com.belnevio.comic.lib.model.ComicCatalog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.novel.feature.comic.databinding.FragmentComicBinding;
import com.fenrivel.novel.feature.comic.page.ComicFragment;
import com.fenrivel.novel.feature.comic.ui.widget.ComicChapterInfoView;
import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ShowCreationStatusV2;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ComicBottomNavListener implements ComicReaderBottom.ComicBottomNavListener {
    /**
     * Fragment whose binding, reader client, cached chapter list, dialog and selector fields are
     * read and replaced on every click.
     */
    public final ComicFragment fragment;

    public ComicBottomNavListener(ComicFragment comicFragment) {
        this.fragment = comicFragment;
    }

    @Override // com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom.ComicBottomNavListener
    public void onNavViewClick(View view) {
        int itemPosition = 0;
        ComicFragment.toggleBars(this.fragment, false, false);
        FragmentComicBinding fragmentComicBinding = this.fragment.binding;
        ArrayList<ComicCatalogItem> catalogItems = null;
        String frequencyText = null;
        // Without a binding no surface is opened, yet the catalogEnabled block further down still
        // runs and refreshes whatever chapterSelector an earlier click left behind.
        if (fragmentComicBinding != null) {
            ComicFragment comicFragment = this.fragment;
            if (comicFragment.catalogEnabled) {
                // The dialog path hides the drawer's chapter view and locks the drawer
                // closed (LOCK_MODE_LOCKED_CLOSED), so the drawer cannot open under the dialog.
                fragmentComicBinding.chapterInfoView.setVisibility(View.GONE);
                fragmentComicBinding.drawerLayout.setDrawerLockMode(1);
                FragmentActivity activity = comicFragment.getActivity();
                // With no attached activity no dialog is built, so chapterSelector keeps its
                // previous value, possibly null, and the later update either is skipped or goes to
                // the old list.
                if (activity != null) {
                    ComicReader comicReader = comicFragment.comicClient;
                    // Book info comes from the reader's provider view and is null while the
                    // fragment has no comicClient yet.
                    ApiBookInfo apiBookInfo = comicReader != null ? ComicPageUtilsKt.asComicProvider(comicReader).bookInfo : null;
                    // A new dialog and list are built on every click; the earlier chapterDialog
                    // and chapterSelector references are replaced, not reused.
                    comicFragment.chapterDialog = new CatalogDialog(activity, null);
                    // Selection and catalog data callbacks go to listeners held by the fragment,
                    // not to this class.
                    ComicCatalogPanel comicCatalogList = new ComicCatalogList(activity, comicFragment.bookId, apiBookInfo, 1, comicFragment.chapterClickListener, comicFragment.catalogDataListener);
                    CatalogDialog catalogDialog = comicFragment.chapterDialog;
                    if (catalogDialog != null) {
                        catalogDialog.fullScreen = true;
                    }
                    // The list must be stored as chapterSelector here, because the second half of
                    // this method reads that field to push chapter data into it.
                    comicFragment.chapterSelector = comicCatalogList;
                    comicCatalogList.attachToDialog(catalogDialog);
                    CatalogDialog catalogDialog2 = comicFragment.chapterDialog;
                    if (catalogDialog2 != null) {
                        catalogDialog2.showSection(comicCatalogList);
                    }
                }
            } else {
                fragmentComicBinding.drawerLayout.openDrawer(8388611);
            }
        }
        // Second phase: supply data for the surface opened above. The same catalogEnabled flag is
        // re-read, so this picks the branch that matches the first phase.
        final ComicFragment comicFragment2 = this.fragment;
        if (comicFragment2.catalogEnabled) {
            ComicReader comicReader2 = comicFragment2.comicClient;
            ComicDataHolder catalogProvider;
            ComicSession comicSession;
            ProgressData progressData;
            // Any null link among reader, catalog provider, comic or position falls back to an
            // empty chapter id at position 0, so the code below always has a progress object.
            if (comicReader2 == null || (catalogProvider = comicReader2.catalogProvider) == null
                    || (comicSession = catalogProvider.getComic()) == null || (progressData = comicSession.position) == null) {
                progressData = new ProgressData("", 0);
            }
            ComicReader comicReader3 = comicFragment2.comicClient;
            ComicDataHolder catalogProvider2;
            int indexOfChapter;
            // The chapter's index in the catalog provider, or 0 with no reader or provider; with
            // the empty fallback id the result is whatever indexOfChapter gives for an unknown id.
            if (comicReader3 != null && (catalogProvider2 = comicReader3.catalogProvider) != null) {
                indexOfChapter = catalogProvider2.indexOfChapter(progressData.chapterId);
            } else {
                indexOfChapter = 0;
            }
            // Progress handed to the selector, carrying the current chapter id and index; a fresh
            // object is built on each click.
            BookProgress bookProgress = new BookProgress(comicFragment2.bookId, BookKind.READ);
            bookProgress.chapterId = progressData.chapterId;
            bookProgress.chapterIndex = indexOfChapter;
            ComicReader comicReader4 = comicFragment2.comicClient;
            ApiBookInfo apiBookInfo = comicReader4 != null ? ComicPageUtilsKt.asComicProvider(comicReader4).bookInfo : null;
            // The chapter list is built only while the fragment's cache is empty, so later clicks
            // reuse it and entries are never added twice.
            if (comicFragment2.chapterList.isEmpty()) {
                ComicReader comicReader5 = comicFragment2.comicClient;
                if (comicReader5 != null) {
                    BaseComicLoader baseComicLoader = comicReader5.comicProvider;
                    if (baseComicLoader != null) {
                        ComicSession comicSession2 = baseComicLoader.comic;
                        if (comicSession2 != null) {
                            Map catalog = comicSession2.catalog;
                            // If any link is null, catalogItems stays null and chapterList is left
                            // empty.
                            if (catalog != null) {
                                catalogItems = new ArrayList<>();
                                for (Map.Entry entry : (Set<Map.Entry>) catalog.entrySet()) {
                                    ComicCatalog chapterCatalog = (ComicCatalog) entry.getValue();
                                    final String bookId = comicFragment2.bookId;
                                    // Each map value becomes one item with its chapter id, catalog
                                    // name, contentMd5 and version, the book id as note, and
                                    // pinned set to true. A value that is not a ComicCatalog makes
                                    // the cast above throw.
                                    ComicCatalogItem comicCatalogItem = new ComicCatalogItem(chapterCatalog.getChapterId(), chapterCatalog.getCatalogName());
                                    comicCatalogItem.setContentMd5(chapterCatalog.getContentMd5());
                                    comicCatalogItem.setVersion(chapterCatalog.getVersion());
                                    comicCatalogItem.setNote(bookId);
                                    // Positions follow the map's iteration order, counting up from
                                    // 0. For example, three entries get 0, 1 and 2. The counter
                                    // itemPosition is used only here.
                                    comicCatalogItem.position = itemPosition;
                                    comicCatalogItem.pinned = true;
                                    itemPosition++;
                                    catalogItems.add(comicCatalogItem);
                                }
                            }
                        }
                    }
                }
                if (catalogItems != null) {
                    comicFragment2.chapterList.addAll(catalogItems);
                }
            }
            // Refreshes the list built in the first phase. If no selector exists, the cached list
            // is still kept, but nothing is shown.
            ComicCatalogPanel comicCatalogPanel = comicFragment2.chapterSelector;
            if (comicCatalogPanel != null) {
                comicCatalogPanel.updateCatalogInfo(comicFragment2.chapterList, apiBookInfo, bookProgress);
            }
            // Returning here keeps the drawer-filling code below from running when the dialog path
            // is in use.
            return;
        }
        // Drawer path: the chapter info view is filled from its own comicClient, which
        // ComicClientSetup sets; if that is null, nothing below runs.
        FragmentComicBinding fragmentComicBinding2 = comicFragment2.binding;
        if (fragmentComicBinding2 != null) {
            ComicChapterInfoView comicChapterInfoView = fragmentComicBinding2.chapterInfoView;
            if (comicChapterInfoView != null) {
                ComicReader comicReader6 = comicChapterInfoView.comicClient;
                if (comicReader6 != null) {
                    TextView textView = comicChapterInfoView.bookNameView;
                    if (textView != null) {
                        textView.setText(comicReader6.comicProvider.comic.title);
                    }
                    TextView textView2 = comicChapterInfoView.authorView;
                    if (textView2 != null) {
                        textView2.setText(comicReader6.comicProvider.comic.author);
                    }
                    SimpleDraweeView simpleDraweeView = comicChapterInfoView.coverView;
                    if (simpleDraweeView != null) {
                        simpleDraweeView.setImageURI(comicReader6.comicProvider.comic.cover);
                    }
                    ComicReader comicReader7 = comicChapterInfoView.comicClient;
                    final ApiBookInfo apiBookInfo2 = comicReader7 != null ? ComicPageUtilsKt.asComicProvider(comicReader7).bookInfo : null;
                    BaseComicLoader baseComicLoader2 = comicReader6.comicProvider;
                    ExtraHolder extraHolder = baseComicLoader2.comic;
                    // The status fields come from the Book stored in the comic's extras under
                    // comic_book_key, when extras are initialized and the value is a Book, and
                    // otherwise from a new Book built from the comic id. The same lookup runs
                    // twice, once for the status text and once for the finished flag.
                    Object book = new Book(baseComicLoader2.comicId);
                    if (extraHolder.isExtraInitialized()) {
                        Object obj = extraHolder.getExtras().get("comic_book_key");
                        if (obj instanceof Book) {
                            book = obj;
                        }
                    }
                    String statusText = ((Book) book).showCreationStatus;
                    BaseComicLoader baseComicLoader3 = comicReader6.comicProvider;
                    ExtraHolder extraHolder2 = baseComicLoader3.comic;
                    Object book2 = new Book(baseComicLoader3.comicId);
                    if (extraHolder2.isExtraInitialized()) {
                        Object obj2 = extraHolder2.getExtras().get("comic_book_key");
                        if (obj2 instanceof Book) {
                            book2 = obj2;
                        }
                    }
                    boolean finished = ((Book) book2).isFinish;
                    // The update frequency comes only from API book info; without it, or when
                    // parsing yields null, frequencyText stays null.
                    if (apiBookInfo2 != null) {
                        ShowCreationStatusV2 parseShowCreationStatus = AppUtils.parseShowCreationStatus(apiBookInfo2);
                        if (parseShowCreationStatus != null) {
                            frequencyText = parseShowCreationStatus.frequencyOtherScene;
                        }
                    }
                    // An ongoing book shows its update frequency instead of the stored status
                    if (frequencyText != null && frequencyText.length() != 0 && !finished) {
                        statusText = frequencyText;
                    }
                    // The description resource depends only on the finished flag and is used only
                    // when there is no status text.
                    int descRes = finished ? R.string.read_catelogue_ep_desc_completed : R.string.read_catelogue_ep_desc_ongoing;
                    int chapterCount = comicReader6.catalogProvider.getChapterCount();
                    CharSequence chapterText;
                    // Three layouts for the chapter line. Example with 12 chapters: an empty
                    // status gives the completed or ongoing description formatted with 12; a
                    // non-empty frequency gives the episode string for "12", then " | ", then the
                    // status; otherwise the stored status comes first, then " | " and the episode
                    // string.
                    if (statusText == null || statusText.length() == 0) {
                        chapterText = comicChapterInfoView.getResources().getString(descRes, Integer.valueOf(chapterCount));
                    } else if (frequencyText != null && frequencyText.length() != 0) {
                        StringBuilder builder = new StringBuilder(comicReader6.context.getResources()
                                .getString(R.string.common_book_ep_num, String.valueOf(chapterCount)));
                        builder.append(" | ");
                        builder.append(statusText);
                        chapterText = builder;
                    } else {
                        chapterText = new StringBuilder(statusText).append(" | ")
                                .append(comicChapterInfoView.getResources().getString(R.string.common_book_ep_num, String.valueOf(chapterCount)))
                                .toString();
                    }
                    TextView textView3 = comicChapterInfoView.totalChaptersView;
                    if (textView3 != null) {
                        textView3.setText(chapterText);
                    }
                    ComicCatalogItemHolder comicCatalogItemHolder = comicChapterInfoView.catalogManager;
                    // On the first open, the catalog holder is created with the current chapter
                    // id, the comic id and the foot view, kept on the view, loaded, and bound as
                    // adapter with a click listener. Later opens only update its current chapter
                    // id and reload, leaving the adapter and listener as they were.
                    if (comicCatalogItemHolder == null) {
                        String currentChapterId = comicReader6.catalogProvider.getComic().position.chapterId;
                        String comicId = comicReader6.comicProvider.comicId;
                        ComicCatalogItemHolder comicCatalogItemHolder2 = new ComicCatalogItemHolder(currentChapterId, comicId, comicChapterInfoView.catalogFootView);
                        comicChapterInfoView.catalogManager = comicCatalogItemHolder2;
                        comicChapterInfoView.loadCatalog(comicCatalogItemHolder2, comicReader6.catalogProvider, apiBookInfo2);
                        comicChapterInfoView.catalogListView.setAdapter(comicChapterInfoView.catalogManager);
                        comicChapterInfoView.catalogListView.setOnItemClickListener(new CatalogItemClickListener(comicChapterInfoView, comicReader6));
                    } else {
                        String currentChapterId = comicReader6.catalogProvider.getComic().position.chapterId;
                        comicCatalogItemHolder.currentChapterId = currentChapterId;
                        comicChapterInfoView.loadCatalog(comicChapterInfoView.catalogManager, comicReader6.catalogProvider, apiBookInfo2);
                    }
                }
            }
        }
    }

    @Override // com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom.ComicBottomNavListener
    public void onNavDismiss() {
    }
}
