/*
 * Builds the status tab configuration from fixed ids 10 to 13 with localized labels. The
 * preselected tab is read from the fragment when invoke runs.
 */
package app.library.filter.ui;

import android.content.res.Resources;

import app.library.filter.header.BookFilterHeader;

import com.fenrivel.novel.pages.library.filter.LibraryFilterFragment;

import ebooks.reader.mytopia.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;

/**
 * Factory for creating status filter tab configurations
 */
public final class StatusFilterTabsFactory extends Lambda<BookFilterHeader.TabConfig> implements Function1<Integer, BookFilterHeader.TabConfig> {
    public final Resources resources;
    public final LibraryFilterFragment fragment;

    public StatusFilterTabsFactory(Resources resources, LibraryFilterFragment fragment) {
        super(1);
        this.resources = resources;
        this.fragment = fragment;
    }

    @Override
    public BookFilterHeader.TabConfig invoke(Integer initMainFilterType) {
        // Insertion order decides the display order: All, Completed, Update status, Ongoing. Id 13
        // therefore appears before 12.
        Map<Integer, String> tabs = MapsKt.mutableMapOf(
            new Pair<>(10, resources.getString(R.string.common_all)),
            new Pair<>(11, resources.getString(R.string.common_book_status_completed)),
            new Pair<>(13, resources.getString(R.string.common_update_status)),
            new Pair<>(12, resources.getString(R.string.common_book_status_ongoing))
        );
        // The third argument is the fragment's initMainFilterType, not the Integer passed to
        // invoke. FilterTabsProvider's -1 therefore has no effect on this config.
        return new BookFilterHeader.TabConfig(1, tabs, fragment.initMainFilterType);
    }
}
