/*
 * Builds the type tab configuration. It checks whether series are enabled and, if so, inserts the
 * drama tab. The caller's initial type id becomes the preselected tab.
 */
package app.library.filter.ui;

import android.content.res.Resources;

import app.library.filter.header.BookFilterHeader;
import app.player.callback.AppUtils;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.series.ISeries;

import ebooks.reader.mytopia.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;

/**
 * Factory for creating the type filter tab configuration; the drama tab is added when series are enabled
 */
public final class SeriesFilterTabsFactory extends Lambda<BookFilterHeader.TabConfig> implements Function1<Integer, BookFilterHeader.TabConfig> {
    public final Resources resources;

    public SeriesFilterTabsFactory(Resources resources) {
        super(1);
        this.resources = resources;
    }

    @Override
    public BookFilterHeader.TabConfig invoke(Integer initMainFilterType) {
        // The series check runs on every invoke, so each call reflects the current state.
        boolean isSeriesEnabled = AppUtils.getSeriesInfo(
                ServiceLocator.getService(ISeries.class), true, false, 2, null).isEnabled();

        Map<Integer, String> tabs;
        if (isSeriesEnabled) {
            // mutableMapOf keeps insertion order, so with series on the tabs show All, Novels,
            // Drama, Comics, Audio. Drama has id 4 but sits third.
            tabs = MapsKt.mutableMapOf(
                new Pair<>(0, resources.getString(R.string.common_all)),
                new Pair<>(1, resources.getString(R.string.common_novels)),
                new Pair<>(4, resources.getString(R.string.discover_drama_tab)),
                new Pair<>(2, resources.getString(R.string.common_comics)),
                new Pair<>(3, resources.getString(R.string.common_audio))
            );
        } else {
            tabs = MapsKt.mutableMapOf(
                new Pair<>(0, resources.getString(R.string.common_all)),
                new Pair<>(1, resources.getString(R.string.common_novels)),
                new Pair<>(2, resources.getString(R.string.common_comics)),
                new Pair<>(3, resources.getString(R.string.common_audio))
            );
        }

        // initMainFilterType is unboxed here, so a null argument would throw a
        // NullPointerException. The 0 is the same first argument FilterTabsProvider pairs with
        // progress tabs' 2.
        return new BookFilterHeader.TabConfig(0, tabs, initMainFilterType.intValue());
    }
}
