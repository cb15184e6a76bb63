/*
 * Supplies the filter tab set for a bookshelf list, chosen by the list source in filterParams and
 * by remote config flags. getTypeTabs first works out a remembered selection, then builds one of
 * three ordered key-to-label maps. The remembered value is passed into the returned TabConfig
 * either way. Status and progress tab sets are not provided.
 */
package app.library.bookshelf.header;

import android.content.res.Resources;

import app.image.LogUtils2;
import app.library.filter.header.FilterTabProvider;
import app.library.filter.header.BookFilterHeader.TabConfig;
import app.library.view.LibraryPreferences;
import app.player.callback.AppUtils;
import app.series.util.SeriesUtils;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.EnableFlagConfigAlt;
import app.config.model.EnableModel2;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.series.ISeries;

import ebooks.reader.mytopia.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class BookFilterHeader extends FilterTabProvider {
    public final BookShowHeaderViewWrapper filterParams;
    public final Resources resources;

    public BookFilterHeader(
            BookShowHeaderViewWrapper filterParams,
            Resources resources
    ) {
        super();
        this.filterParams = filterParams;
        this.resources = resources;
    }

    @Override
    public TabConfig getTypeTabs() {
        // -1 is kept whenever filter-action mode is off or the anchor config is disabled, and it
        // is also the default when nothing was stored.
        int lastSelectedFilterValue = -1;
        if (LibraryPreferences.getInstance().isFilterAction()) {
            EnableModel2 value = SsConfigManager.getValue(
                    "bookshelf_filter_anchor_v420",
                    new EnableModel2(false, 1)
            );
            Intrinsics.checkNotNullExpressionValue(value, "getABValue(CONFIG_KEY, getDefault())");
            if (value.getEnable()) {
                // The "last_read" source reads its own stored key, and every other source shares
                // the bookshelf key, so the two selections are remembered separately.
                if (Intrinsics.areEqual("last_read", filterParams.source)) {
                    lastSelectedFilterValue = LibraryPreferences.getInstance().preferences.getInt("history_last_selected_filter_value", -1);
                } else {
                    lastSelectedFilterValue = LibraryPreferences.getInstance().preferences.getInt("bookshelf_last_selected_filter_value", -1);
                }
            }
        }
        LogUtils2.infoLogAlt("LibraryBookFilter", AppUtils.newBuilderWithText("BookFilterData -> from=").append(filterParams.source).append(" isFilterAction=").append(LibraryPreferences.getInstance().isFilterAction()).append(" lastSelectedFilterValue=").append(lastSelectedFilterValue).toString());
        // If the source is not "my_list", or the mylist flag is off, type tabs are built with
        // first argument 0 and keys 0 all, 1 novels, 2 comics, 3 audio. When series info is
        // enabled, key 4 (drama) is inserted after novels, so display order differs from key
        // order. Otherwise status tabs with first argument 1 are built: keys 10 all, 11 completed,
        // 13 update, 12 ongoing, in that order. Insertion order is kept because mutableMapOf
        // returns a LinkedHashMap.
        return !Intrinsics.areEqual("my_list", filterParams.source) || !SsConfigManager.getValue("mylist_filter_v435", new EnableFlagConfigAlt(false, 1)).getEnable() ? SeriesUtils.getSeriesInfoDefault(ServiceLocator.getService(ISeries.class), true, false, 2, null).isEnabled() ? new TabConfig(0, MapsKt.mutableMapOf(new Pair<>(0, resources.getString(R.string.common_all)), new Pair<>(1, resources.getString(R.string.common_novels)), new Pair<>(4, resources.getString(R.string.discover_drama_tab)), new Pair<>(2, resources.getString(R.string.common_comics)), new Pair<>(3, resources.getString(R.string.common_audio))), lastSelectedFilterValue) : new TabConfig(0, MapsKt.mutableMapOf(new Pair<>(0, resources.getString(R.string.common_all)), new Pair<>(1, resources.getString(R.string.common_novels)), new Pair<>(2, resources.getString(R.string.common_comics)), new Pair<>(3, resources.getString(R.string.common_audio))), lastSelectedFilterValue) : new TabConfig(1, MapsKt.mutableMapOf(new Pair<>(10, resources.getString(R.string.common_all)), new Pair<>(11, resources.getString(R.string.common_book_status_completed)), new Pair<>(13, resources.getString(R.string.common_update_status)), new Pair<>(12, resources.getString(R.string.common_book_status_ongoing))), lastSelectedFilterValue);
    }

    @Override
    public TabConfig getStatusTabs() {
        // No status tab set is returned; the my_list status keys 10 to 13 come from getTypeTabs
        // instead.
        return null;
    }

    @Override
    public TabConfig getProgressTabs() {
        return null;
    }
}
