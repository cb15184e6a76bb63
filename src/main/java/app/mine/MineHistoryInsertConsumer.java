/*
 * Consumes the Boolean decision on whether continue-reading history should show. When it should,
 * it inserts a ContinueReadingItem right after the first read-history entry in the fragment's
 * settings list. A false flag, or a cached book list below the configured minimum size, clears the
 * fragment's continue-list data instead. Insertion is skipped if the slot after that entry already
 * holds a ContinueReadingItem, so repeat calls add no duplicate. A local flag makes only the first
 * insertion animate.
 */
package app.mine;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.image.LocalConfig;
import app.image.LogUtils2;
import app.mine.continueread.ContinueReadHelper;
import app.mine.continueread.ContinueReadModel;
import app.mine.menu.items.ContinueReadingItem;
import app.mine.menu.items.MineMenuItem;
import app.mine.menu.items.ReadHistoryEntry;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.HistorySizeConfig;

import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter;
import com.fenrivel.novel.pages.mine.MineFragmentV3;
import com.fenrivel.novel.ssconfig.settings.IMineHistoryCountV452Config;

import e.books.reading.apps.databinding.FragmentMineV3Binding;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterator;
import kotlin.jvm.internal.Intrinsics;

public final class MineHistoryInsertConsumer<T> implements Consumer<Boolean> {
    public final MineFragmentV3 fragment;

    public MineHistoryInsertConsumer(MineFragmentV3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean enable) {
        Intrinsics.checkNotNullExpressionValue(enable, "enable");
        if (enable.booleanValue()) {
            ContinueReadModel cacheModel = ContinueReadHelper.INSTANCE.getCachedModel();
            List bookList = cacheModel == null ? null : cacheModel.localBooks;
            // A missing model or book list gives -1, which the dataSize > 0 test treats like an
            // empty list.
            int dataSize = bookList == null ? -1 : bookList.size();
            LogUtils2.infoLog("MineFragmentV3", "[tryDelayInsertHistoryList]dataSize = " + dataSize);
            if (dataSize > 0) {
                HistorySizeConfig config = (HistorySizeConfig) SsConfigManager.getSettings(IMineHistoryCountV452Config.class);
                // A built-in config is used when the settings return null. A size below the
                // minimum falls through to the clearing code further down.
                if (dataSize >= (config == null ? new HistorySizeConfig(0, 0, 3) : config).getMinShowSize()) {
                    // The model is handed to the fragment before the adapter is touched. The
                    // fragment keeps the data even when the adapter or its list is missing and no
                    // item is inserted.
                    this.fragment.setContinueListData(cacheModel);
                    if (cacheModel == null) {
                        return;
                    }
                    AbsRecyclerViewAdapter adapter = this.fragment.getSettingsAdapter();
                    if (adapter == null) {
                        return;
                    }
                    List data = adapter.dataList;
                    if (data == null) {
                        return;
                    }
                    // Find the first read-history entry together with its position in the list
                    IndexingIterator iterator = new IndexingIterator(data.iterator());
                    Object next;
                    // Stops at the first ReadHistoryEntry. If there is none, next stays null and
                    // the index below becomes -1.
                    while (true) {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator.next();
                        if (((IndexedValue) next).getValue() instanceof ReadHistoryEntry) {
                            break;
                        }
                    }
                    IndexedValue firstreadHistoryEntry = (IndexedValue) next;
                    MineMenuItem mineMenuItem = firstreadHistoryEntry == null ? null : (MineMenuItem) firstreadHistoryEntry.getValue();
                    ReadHistoryEntry readHistoryEntry = mineMenuItem instanceof ReadHistoryEntry ? (ReadHistoryEntry) mineMenuItem : null;
                    if (readHistoryEntry != null) {
                        // The found entry is marked as continuing before the duplicate check, so
                        // the mark is set even when nothing is inserted.
                        readHistoryEntry.continueReading = true;
                    }
                    int readFirstEntryIndex = firstreadHistoryEntry == null ? -1 : firstreadHistoryEntry.getIndex();
                    // Example: with the entry at index 2, a ContinueReadingItem already at index 3
                    // ends the call. With no entry, the index is -1 and index 0 is checked.
                    if (data.size() > readFirstEntryIndex && CollectionsKt.getOrNull(data, readFirstEntryIndex + 1) instanceof ContinueReadingItem) {
                        return;
                    }
                    // While has_show_me_history_v425 is unset, the list gets a DefaultItemAnimator
                    // so the insert animates, and the flag is then stored. Later inserts run with
                    // no animator and appear at once.
                    if (!LocalConfig.getInstance().getBoolean("has_show_me_history_v425", false)) {
                        RecyclerView recyclerView = null;
                        FragmentMineV3Binding fragmentMineV3Binding = this.fragment.binding;
                        if (fragmentMineV3Binding != null) {
                            recyclerView = fragmentMineV3Binding.settingList1;
                        }
                        if (recyclerView != null) {
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                        }
                        LocalConfig.getInstance().putBoolean("has_show_me_history_v425", true);
                    } else {
                        RecyclerView recyclerView2 = null;
                        FragmentMineV3Binding fragmentMineV3Binding2 = this.fragment.binding;
                        if (fragmentMineV3Binding2 != null) {
                            recyclerView2 = fragmentMineV3Binding2.settingList1;
                        }
                        if (recyclerView2 != null) {
                            recyclerView2.setItemAnimator((RecyclerView.ItemAnimator) null);
                        }
                    }
                    // The item goes just after the entry, or at index 0 when none was found.
                    // notifyItemInserted reports only that position, so the other rows are not
                    // rebound.
                    int i = readFirstEntryIndex + 1;
                    data.add(i, new ContinueReadingItem(cacheModel));
                    adapter.notifyItemInserted(i);
                    return;
                }
            }
            // Reached when the cached list is empty or below the minimum size.
            this.fragment.setContinueListData(null);
            LogUtils2.infoLog("MineFragmentV3", "[tryDelayInsertHistoryList]libra status is false");
            return;
        }
        // A false flag clears the continue data and logs the libraStatus that HistoryCountChecker
        // stored.
        this.fragment.setContinueListData(null);
        LogUtils2.infoLog("MineFragmentV3", "[tryDelayInsertHistoryList]dataSize = don't need show with libraStatus = " + ContinueReadHelper.libraStatus);
    }
}
