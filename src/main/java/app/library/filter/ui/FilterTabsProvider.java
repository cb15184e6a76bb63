/*
 * Supplies the three header tab configurations: type, status and progress. getTypeTabs and
 * getStatusTabs choose between the two injected tab factories. In grid mode with the
 * mylist_filter_v435 flag enabled, the factories trade places. Progress tabs are built here from
 * fixed ids 20 to 23.
 */
package app.library.filter.ui;

import android.content.res.Resources;

import app.config.model.EnableFlagConfigAlt;
import app.library.filter.header.BookFilterHeader;
import app.library.filter.header.FilterTabProvider;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.novel.pages.library.filter.LibraryFilterFragment;

import ebooks.reader.mytopia.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.collections.MapsKt;

/**
 * Supplies the type, status and progress tab configurations of the library filter header.
 * In grid mode with the "mylist_filter_v435" experiment enabled, the type and status tabs swap.
 */
public final class FilterTabsProvider extends FilterTabProvider {
    public final LibraryFilterFragment fragment;
    public final Function1<Integer, BookFilterHeader.TabConfig> tabsWhenAbOn;
    public final Function1<Integer, BookFilterHeader.TabConfig> tabsWhenAbOff;
    public final Resources resources;

    public FilterTabsProvider(LibraryFilterFragment fragment,
            Function1<? super Integer, BookFilterHeader.TabConfig> tabsWhenAbOn,
            Function1<? super Integer, BookFilterHeader.TabConfig> tabsWhenAbOff,
            Resources resources) {
        this.fragment = fragment;
        this.tabsWhenAbOn = (Function1<Integer, BookFilterHeader.TabConfig>) tabsWhenAbOn;
        this.tabsWhenAbOff = (Function1<Integer, BookFilterHeader.TabConfig>) tabsWhenAbOff;
        this.resources = resources;
    }

    @Override
    public BookFilterHeader.TabConfig getTypeTabs() {
        if (fragment.isGridMode()) {
            // The config value is looked up separately in each getter. The second argument is an
            // EnableFlagConfigAlt built with false and 1.
            EnableFlagConfigAlt enableFlagConfigAlt = SsConfigManager.getValue("mylist_filter_v435", new EnableFlagConfigAlt(false, 1));
            if (enableFlagConfigAlt.getEnable()) {
                // The fragment's initMainFilterType is passed on so the factory can preselect a
                // tab.
                return tabsWhenAbOn.invoke(fragment.initMainFilterType);
            }
        }
        return tabsWhenAbOff.invoke(fragment.initMainFilterType);
    }

    @Override
    public BookFilterHeader.TabConfig getStatusTabs() {
        if (fragment.isGridMode()) {
            EnableFlagConfigAlt enableFlagConfigAlt = SsConfigManager.getValue("mylist_filter_v435", new EnableFlagConfigAlt(false, 1));
            if (enableFlagConfigAlt.getEnable()) {
                // Status tabs get -1, the opposite factory of the one getTypeTabs uses in the same
                // mode.
                return tabsWhenAbOff.invoke(-1);
            }
        }
        return tabsWhenAbOn.invoke(-1);
    }

    @Override
    public BookFilterHeader.TabConfig getProgressTabs() {
        // mutableMapOf keeps insertion order, so the tabs appear as All, progress sort, 50% - 90%,
        // < 50%.
        Map<Integer, String> tabs = MapsKt.mutableMapOf(
            new Pair<>(20, resources.getString(R.string.common_all)),
            new Pair<>(21, resources.getString(R.string.library_sort_progress)),
            new Pair<>(22, "50% - 90%"),
            new Pair<>(23, "< 50%")
        );
        // The first argument is 2, next to 0 for type tabs and 1 for status tabs. The last
        // argument is -1.
        return new BookFilterHeader.TabConfig(2, tabs, -1);
    }
}
