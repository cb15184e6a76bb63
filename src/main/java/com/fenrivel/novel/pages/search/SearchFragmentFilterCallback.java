/*
 * Receives the creation status picked in the search filter dialog, stores it on the fragment and
 * re-runs the search for the current box text with source input and a fresh list. It then reports
 * click_filter_button with a button_name of completed, ongoing, daily_updates or all, under module
 * search_result and dimension update_status.
 */
package com.fenrivel.novel.pages.search;

import android.text.Editable;
import android.widget.EditText;

import analytics.event.Params;
import app.report2.ReportManager;

import com.fenrivel.novel.rpc.model.NovelCreationStatus;

import e.books.reading.apps.databinding.FragmentBooksearchBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchFragmentFilterCallback extends Lambda<Unit> implements Function1<NovelCreationStatus, Unit> {
    public final SearchFragment this$0;

    public SearchFragmentFilterCallback(SearchFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override
    public Unit invoke(NovelCreationStatus novelCreationStatus) {
        NovelCreationStatus status = novelCreationStatus;
        // startSearch keeps this value only if the page is already PAGE_RESULT, since setPageState
        // clears creationStatus on a page change.
        this.this$0.creationStatus = status;
        FragmentBooksearchBinding fragmentBooksearchBinding = this.this$0.binding;
        if (fragmentBooksearchBinding != null) {
            EditText editText = fragmentBooksearchBinding.etSearch;
            if (editText != null) {
                Editable text = editText.getText();
                if (text != null) {
                    String str = text.toString();
                    if (str != null) {
                        SearchFragment.startSearch(this.this$0, str, "input", "clks###", 0, false, null, false, 120);
                    }
                }
            }
        }
        Params n1 = this.this$0.getPageHelper().toTrackEvent("tab_name");
        // Null, or any status other than the three named ones, is reported as all.
        n1.putNonEmpty("button_name", status == null ? "all" : status == NovelCreationStatus.End ? "completed" : status == NovelCreationStatus.Loading ? "ongoing" : status == NovelCreationStatus.TodayUpdate ? "daily_updates" : "all");
        n1.putNonEmpty("module_name", "search_result");
        n1.putNonEmpty("button_dimension", "update_status");
        ReportManager.reportEvent("click_filter_button", n1);
        return Unit.INSTANCE;
    }
}
