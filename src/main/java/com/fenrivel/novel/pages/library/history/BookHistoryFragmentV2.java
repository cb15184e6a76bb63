/*
 * Hosts the library's reading-history page as a sub-fragment that hands almost every call on to
 * one BookHistoryListView. initData builds that view once the binding and a live activity exist,
 * wires it to the host BookLibraryView, attaches it to the root frame and loads it. Until then
 * each delegating method does nothing or returns its fallback. Visibility drives reloads: onShow
 * and loadHistory both go through onVisibleChanged, where a hidden-parent call reloads and may
 * restore a saved filter, and a plain show reloads only after hasDeletedBookShelf was set.
 * onDestroy detaches the view's login receiver and download listener.
 */
package com.fenrivel.novel.pages.library.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.image.LogUtils2;
import reader.audio.AudioPlayer;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.EnableModel2;
import app.pages.library.EditMode;
import app.pages.library.BookLibraryView;
import app.library.bookshelf.header.BookShowHeaderViewWrapper;
import app.library.filter.header.BookFilterHeader;
import app.library.view.LibraryPreferences;
import app.widget.scheme.ServiceLocator;
import app.foundation.text.builder.StringBuilders;

import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.feature.download.IDownload;
import com.fenrivel.novel.pages.library.BaseLibrarySubFragment;

import e.books.reading.apps.databinding.FragmentBookHistoryV2Binding;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BookHistoryFragmentV2 extends BaseLibrarySubFragment<BookHistoryListAdapterV2.ListItem, FragmentBookHistoryV2Binding> {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set from outside this class; when true, the next onVisibleChanged(false) reloads the list
     * once and clears it.
     */
    public boolean hasDeletedBookShelf;
    /**
     * Created in initData; null before that or when initData returned early, so every use is
     * null-checked.
     */
    public BookHistoryListView historyListView;
    /**
     * Elapsed-realtime stamp taken in createContentView and handed to attachToContainer, then
     * reset to 0.
     */
    public long startTime;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Returns true only while the history view is in edit mode, and in that case also tells the
     * host page to hide its loading state; with no view yet it returns false.
     */
    @Override
    public boolean isPreloadEnabled() {
        BookHistoryListView bookHistoryListView = this.historyListView;
        if (bookHistoryListView != null && bookHistoryListView.isEditMode) {
            BookLibraryView presenter = bookHistoryListView.pageHost;
            if (presenter != null) {
                presenter.hideLoadingState();
            }
            return true;
        }
        return false;
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup container, Bundle arguments) {
        // Taken before the base class builds the view; initData later passes it on to
        // attachToContainer.
        this.startTime = SystemClock.elapsedRealtime();
        return super.createContentView(layoutInflater, container, arguments);
    }

    @Override
    public void onVisibilityDispatched(Boolean bool) {
        bool.booleanValue();
        BookHistoryListView bookHistoryListView = this.historyListView;
        if (bookHistoryListView != null) {
            LogUtils2.debugLog("book_shelf_banner", "BookHistoryListView.onFragmentSelected: 960 ");
            // Each dispatch clears the banner's user-closed flag on the header exhibitor,
            // whichever value bool holds.
            bookHistoryListView.headerExhibitor.userCloseBanner = false;
        }
    }

    @Override
    public void initData() {
        Activity activity;
        FragmentBookHistoryV2Binding fragmentBookHistoryV2Binding = this.binding;
        // Bails out with no binding or a missing or finishing activity; historyListView then stays
        // null and the other methods fall back.
        if (fragmentBookHistoryV2Binding == null || (activity = getActivity()) == null || activity.isFinishing()) {
            return;
        }
        BookHistoryListView bookHistoryListView = new BookHistoryListView("library", this);
        this.historyListView = bookHistoryListView;
        BookLibraryView listener = this.listener;
        // Throws if the host listener was not set before initData; the history view takes it as
        // its page host.
        Intrinsics.checkNotNull(listener);
        bookHistoryListView.pageHost = listener;
        BookHistoryListView bookHistoryListView2 = this.historyListView;
        if (bookHistoryListView2 != null) {
            // Both callbacks are empty, so entering the filter page and changing filters have no
            // effect at this level.
            BookHistoryListView.BookHistoryListener bookHistoryListener = new BookHistoryListView.BookHistoryListener() {
                @Override
                public void onFilterPageEntered() {
                }

                @Override
                public void onFilterChanged(int i, int j) {
                }
            };
            bookHistoryListView2.listener = bookHistoryListener;
        }
        BookHistoryListView bookHistoryListView3 = this.historyListView;
        if (bookHistoryListView3 != null) {
            // The view is attached to the root frame before loadData runs; startTime is then
            // cleared so the stamp is passed only once.
            bookHistoryListView3.attachToContainer(fragmentBookHistoryV2Binding.rootFrame, this.startTime);
        }
        this.startTime = 0L;
        BookHistoryListView bookHistoryListView4 = this.historyListView;
        if (bookHistoryListView4 != null) {
            bookHistoryListView4.loadData();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        LogUtils2.debugLog("book_shelf_banner", "BookHistoryFragmentV2.onVisible: 90 ");
        BookHistoryListView bookHistoryListView = this.historyListView;
        if (bookHistoryListView != null) {
            bookHistoryListView.onParentVisible();
        }
        // Passing false means only the deleted-shelf reload path can run here; the full reload
        // with filter restore needs loadHistory(true).
        onVisibleChanged(false);
    }

    @Override
    public void onHide() {
        super.onHide();
        if (this.historyListView != null) {
            // Audio playback is stopped only when the history view exists, that is, after initData
            // built it.
            AudioPlayer audioPlayer = ServiceLocator.getService(IAudio.class).getAudioPlayer();
            if (audioPlayer != null) {
                audioPlayer.stop();
            }
        }
    }

    /** onVisibleChanged, as the library page asks for the history when it is shown. */
    public final void loadHistory(boolean isParentHidden) {
        onVisibleChanged(isParentHidden);
    }

    @Override
    public int getPageType() {
        BookHistoryListView bookHistoryListView = this.historyListView;
        if (bookHistoryListView != null) {
            return bookHistoryListView.getCurrentTabId();
        }
        // Fallback tab id when the history view has not been built.
        return 1;
    }

    @Override
    public List<BookHistoryListAdapterV2.ListItem> getDataList() {
        BookHistoryListAdapterV2 adapter;
        BookHistoryListView bookHistoryListView = this.historyListView;
        // Returns the adapter's selected items, not the whole list; null when the view or its
        // adapter is missing.
        if (bookHistoryListView == null || (adapter = bookHistoryListView.adapter) == null) {
            return null;
        }
        return adapter.getSelectedItems();
    }

    @Override
    public void loadData() {
        BookHistoryListView bookHistoryListView = this.historyListView;
        if (bookHistoryListView != null) {
            // Shows the history view's delete confirmation dialog rather than fetching data.
            bookHistoryListView.showDeleteConfirmDialog();
        }
    }

    @Override
    public void exitEditMode() {
        // Clears the editing flag directly instead of calling the base method, then leaves edit
        // mode on the view.
        this.isEditing = false;
        BookHistoryListView bookHistoryListView = this.historyListView;
        if (bookHistoryListView != null) {
            bookHistoryListView.exitEditMode();
        }
    }

    @Override
    public void enterEditMode(EditMode editType, int entranceType, boolean isBatchEdit) {
        // Base class state is updated first, then the same edit mode, entrance type and batch flag
        // go to the view.
        super.enterEditMode(editType, entranceType, isBatchEdit);
        BookHistoryListView bookHistoryListView = this.historyListView;
        if (bookHistoryListView != null) {
            bookHistoryListView.enterEditMode(editType, entranceType, isBatchEdit);
        }
    }

    @Override
    public void onSelectionChanged() {
        BookHistoryListView bookHistoryListView = this.historyListView;
        if (bookHistoryListView != null) {
            // Each selection change toggles select-all on the view.
            bookHistoryListView.toggleSelectAll();
        }
    }

    public final void onVisibleChanged(boolean isParentHidden) {
        String msg = StringBuilders.newBuilder("TAG onVisible hasDeletBookShelf:").append(this.hasDeletedBookShelf).toString();
        LogUtils2.infoLog("BookHistoryFragmentV2", msg);
        // Hidden-parent branch: acts only when the view is created and the fragment added, may
        // restore the saved filter, then reloads the list.
        if (isParentHidden) {
            if (this.isViewCreated && isAdded()) {
                BookHistoryListView bookHistoryListView = this.historyListView;
                if (bookHistoryListView != null) {
                    BookShowHeaderViewWrapper headerHelper = bookHistoryListView.bannerHeaderView;
                    if (headerHelper != null) {
                        BookFilterHeader bookFilterHeader = headerHelper.bookFilterView;
                        // The saved filter is restored only when a filter header exists, the
                        // filter action preference is set and the remote config flag reports
                        // enabled.
                        if (bookFilterHeader != null && LibraryPreferences.getInstance().isFilterAction()
                                && SsConfigManager.getValue("bookshelf_filter_anchor_v420", new EnableModel2(false, 1)).getEnable()) {
                            int lastSelectedFilter = LibraryPreferences.getInstance().preferences.getInt("history_last_selected_filter_value", -1);
                            // -1 is the fallback for no saved filter, in which case nothing is
                            // restored.
                            if (lastSelectedFilter != -1) {
                                int selectedTypeId = bookFilterHeader.selectedTypeId;
                                // Filter ids 0-4 and 10-13 form two groups, any other id a third one
                                int currentGroup;
                                switch (selectedTypeId) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                        currentGroup = 0;
                                        break;
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 13:
                                        currentGroup = 1;
                                        break;
                                    default:
                                        currentGroup = 2;
                                        break;
                                }
                                int lastGroup;
                                switch (lastSelectedFilter) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                        lastGroup = 0;
                                        break;
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 13:
                                        lastGroup = 1;
                                        break;
                                    default:
                                        lastGroup = 2;
                                        break;
                                }
                                // Restores only within the same group and only if different:
                                // current 2 and saved 4 both fall in group 0, so 4 is applied;
                                // current 11 and saved 3 are groups 1 and 0, so nothing changes; 7
                                // and 20 both land in the default group, so 20 is applied.
                                if (currentGroup == lastGroup && selectedTypeId != lastSelectedFilter) {
                                    // The two null arguments take their default values.
                                    BookFilterHeader.applyTypeSelection$default(bookFilterHeader, lastSelectedFilter, null, null, 6);
                                }
                            }
                        }
                    }
                }
                BookHistoryListView bookHistoryListView2 = this.historyListView;
                if (bookHistoryListView2 != null) {
                    bookHistoryListView2.loadData();
                }
            }
            return;
        }
        // Plain show: reload only if a deletion was flagged, clearing the flag first so the reload
        // happens once.
        if (this.hasDeletedBookShelf) {
            this.hasDeletedBookShelf = false;
            BookHistoryListView bookHistoryListView3 = this.historyListView;
            if (bookHistoryListView3 != null) {
                bookHistoryListView3.loadData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1003 is handled, and a result with no data intent changes nothing.
        if (requestCode != 1003) {
            return;
        }
        int pageType = getPageType();
        if (data != null) {
            // A missing extra falls back to the current tab id, so the current tab is stored and
            // shown again.
            int intExtra = data.getIntExtra("init_main_filter_type", pageType);
            LibraryPreferences.getInstance().setLastSelectedFilter(intExtra);
            BookHistoryListView bookHistoryListView = this.historyListView;
            if (bookHistoryListView != null) {
                // The chosen filter is saved to preferences first, then its tab is shown with both
                // flags true.
                bookHistoryListView.showTabData(intExtra, true, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BookHistoryListView bookHistoryListView = this.historyListView;
        if (bookHistoryListView != null) {
            // Unregisters the view's login receiver and removes its download listener, so the
            // download service no longer holds it.
            bookHistoryListView.loginReceiver.unregister();
            ServiceLocator.getService(IDownload.class).removeListener(bookHistoryListView.downloadListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is emptied along with the view.
        this.viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_history_v2;
    }
}
