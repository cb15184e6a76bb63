package app.talvetix.discover;

import android.util.SparseArray;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.LogUtils2;
import app.settings.ssconfig.AppUtilsKt;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.pages.talvetix.holder.InfiniteHeaderHolder;
import com.fenrivel.novel.rpc.model.TabScene;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A cache for book mall holders associated with different tab scenes.
 * Allows for tracking and managing holders based on their scene and position.
 */
public final class TalveTixHolderCache {

    /**
     * Always null. Use getInstance for the shared cache.
     */
    public static final TalveTixHolderCache Companion = null;

    /**
     * Lazily created shared instance of the TalveTixHolderCache.
     */
    public static final Lazy<TalveTixHolderCache> instance$delegate = AppUtilsKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, TalveTixHolderCacheFactory.INSTANCE);

    /**
     * Map of holders organized by their tab scene.
     */
    public final Map<TabScene, SparseArray<HolderEntry>> holdersByScene = new LinkedHashMap<>();

    /**
     * A cached holder entry: a weak reference to the holder and the function
     * invoked when its module ends.
     */
    public static final class HolderEntry {

        /**
         * Weak, so the cache does not keep holders alive. get() can return null once a holder is
         * collected.
         */
        public final WeakReference<TalveTixHolder<?>> holder;

        public final Function0<Unit> onModuleEnd;

        /**
         * index is not stored. The position lives only as the SparseArray key.
         */
        public HolderEntry(int index, WeakReference<TalveTixHolder<?>> holder, Function0<Unit> moduleEndMethod) {
            this.holder = holder;
            this.onModuleEnd = moduleEndMethod;
        }
    }

    /**
     * Retrieves the shared instance of the TalveTixHolderCache.
     *
     * @return The instance of TalveTixHolderCache.
     */
    public static final TalveTixHolderCache getInstance() {
        // One instance per process, built once under a lock.
        return instance$delegate.getValue();
    }

    /**
     * Handles scroll changes in the RecyclerView and manages the cached holders.
     * If the user scrolls down, it ends modules for holders above the first visible item position.
     * If no holders are cached, nothing is done.
     *
     * @param cache The cache whose holders are managed.
     * @param recyclerView The RecyclerView which is scrolled.
     * @param tabScene The scene of the tab being scrolled.
     * @param isScrollDown True if the user is scrolling down, false if scrolling up.
     */
    public static final void onScrollChange(TalveTixHolderCache cache, RecyclerView recyclerView, TabScene tabScene, boolean isScrollDown) {
        // Check if there are no holders cached, and return early if so.
        if (cache.getHolders(tabScene).size() == 0) {
            return;
        }

        // Get the layout manager and check if it's a LinearLayoutManager.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager gives no visible range, so its holders stay cached.
        LinearLayoutManager linearLayoutManager = (layoutManager instanceof LinearLayoutManager) ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager == null) {
            return;
        }

        // Determine the first and last visible items.
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition() + 1;
        // Both bounds are shifted by one. A first visible position of 3 gives 4, so holders keyed
        // 0..3 count as above the screen. An empty list gives -1 + 1 = 0.
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition() + 1;

        // Log scroll change details for debugging.
        LogUtils2.debugLogAlt("TalveTixHolderReport", "onScrollChange: isDown = " + isScrollDown + ", first = " + firstVisibleItem + ", last=" + lastVisibleItem);
        // Removal waits until after the loop, so the array is not changed while it is walked by
        // index.
        Set<Integer> holdersToRemove = new LinkedHashSet<>();

        SparseArray<HolderEntry> holders = cache.getHolders(tabScene);

        int size = holders.size();
        for (int i = 0; i < size; i++) {
            int position = holders.keyAt(i);
            HolderEntry holderEntry = holders.valueAt(i);
            // Each call handles one direction only. Scrolling down ends holders above the screen;
            // scrolling up ends holders below it. Holders on screen stay.
            if (isScrollDown && position < firstVisibleItem) {
                // If scrolling down, process holders above the first visible item.
                Object talveTixHolder = holderEntry.holder.get();
                // Header holders survive scrolling down and are not ended. A cleared weak
                // reference is not a header, so it is ended and dropped.
                if (!(talveTixHolder instanceof InfiniteHeaderHolder)) {
                    // End the module if the holder is not an InfiniteHeaderHolder.
                    holderEntry.onModuleEnd.invoke();
                    holdersToRemove.add(position);
                }
            } else if (!isScrollDown && position > lastVisibleItem) {
                // If scrolling up, process holders below the last visible item.
                holderEntry.onModuleEnd.invoke();
                holdersToRemove.add(position);
            }
        }

        // Remove holders that are no longer needed.
        for (Integer num : holdersToRemove) {
            cache.getHolders(tabScene).remove(num.intValue());
        }
    }

    /**
     * Retrieves a sparse array of holders for a specific tab scene.
     * If the tab scene is not cached, a new array is created and stored.
     *
     * @param requestTabScene The scene for which holders are being retrieved.
     * @return The list of cached holders for the specified tab scene.
     */
    public final SparseArray<HolderEntry> getHolders(TabScene requestTabScene) {
        // Never returns null. A miss stores a new empty array, so even a lookup adds the scene to
        // the map.
        SparseArray<HolderEntry> holderEntryList = holdersByScene.get(requestTabScene);
        if (holderEntryList != null) {
            return holderEntryList;
        }

        SparseArray<HolderEntry> newHolderEntryList = new SparseArray<>();
        holdersByScene.put(requestTabScene, newHolderEntryList);
        return newHolderEntryList;
    }

    /**
     * Clears all holders from the cache for a specific tab scene.
     * The module end method for each holder will be invoked before clearing.
     *
     * @param tabScene The scene of the tab whose holders are being cleared.
     */
    public final void clearHolders(TabScene tabScene) {
        // Every entry's onModuleEnd runs, headers included, before the array is emptied.
        Intrinsics.checkNotNullParameter(tabScene, "tabScene");

        SparseArray<HolderEntry> holders = getHolders(tabScene);
        int size = holders.size();
        for (int i = 0; i < size; i++) {
            holders.keyAt(i);
            HolderEntry holderEntry = holders.valueAt(i);
            holderEntry.onModuleEnd.invoke();
        }

        // The scene key stays in the map with an empty array.
        getHolders(tabScene).clear();
    }

    public TalveTixHolderCache() {
    }

    public TalveTixHolderCache(DefaultConstructorMarker marker) {
    }
}
