/*
 * Handles the confirm button of HistoryHolder's clear-all dialog: it subscribes a Single over
 * ClearHistoryEmitter on the io scheduler, reports through the holder's callback, then sends a
 * delete_search_history event describing the records the holder holds.
 */
package com.fenrivel.novel.pages.search.holder;

import android.text.TextUtils;
import android.view.View;

import app.kit.util.ext.common.AppUtils;
import analytics.event.Params;
import app.report2.ReportManager;
import app.book.db.SearchRecord;
import app.book.source.ClearHistoryEmitter;
import app.book.source.SearchRepository;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;
import io.reactivex.Single;

public final class DeleteAllClickListener implements View.OnClickListener {
    public final HistoryHolder holder;

    public DeleteAllClickListener(HistoryHolder historyHolder) {
        this.holder = historyHolder;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // Throws NullPointerException if the repository singleton is absent, before any work
        // starts.
        Objects.requireNonNull(SearchRepository.getInstance());
        Single single = new io.reactivex.internal.operators.single.SingleCreate<>(ClearHistoryEmitter.INSTANCE);
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        // Subscribing with no callbacks starts the work and returns at once; the reporting below
        // does not wait for it.
        single.subscribeOn(scheduler).observeOn(scheduler).subscribe();
        AppUtils.reportEvent(this.holder.listener, 3, this.holder.getAdapterPosition(), "", "", null, null, null, null, null, 496, null);
        // Reads the full records list, not the collapsed slice on screen, so the count also covers
        // hidden entries.
        List<SearchRecord> list = this.holder.historyData.records;
        Intrinsics.checkNotNullParameter(list, "historyList");
        Params params = new Params();
        params.put("num", list.size());
        ArrayList arrayList = new ArrayList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String str = list.get(i).searchRecord;
            Intrinsics.checkNotNullExpressionValue(str, "historyList[index].searchRecord");
            arrayList.add(str);
        }
        // Queries are joined with #, e.g. records "a" and "b" give num 2 and search_history "a#b".
        params.put("search_history", TextUtils.join("#", arrayList));
        ReportManager.reportEvent("delete_search_history", params);
    }
}
