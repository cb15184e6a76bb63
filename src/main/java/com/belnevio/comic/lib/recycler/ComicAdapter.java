/*
 * Concrete adapter that replaces the whole page list on each submit and redraws every item. Its
 * nested DiffUtil callback treats two pages as the same item when their chapter id and page index
 * match, and reports matched items as always having the same contents.
 */
package com.belnevio.comic.lib.recycler;

import androidx.recyclerview.widget.DiffUtil;

import app.comic.ComicReader;
import app.comic.event.PageData;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class ComicAdapter extends AbsComicAdapter {

    public static class Callback extends DiffUtil.Callback {

        public final List<PageData> newList;
        public final List<PageData> oldList;

        public Callback(List<? extends PageData> oldPageList, List<? extends PageData> newPageList) {
            Intrinsics.checkParameterIsNotNull(oldPageList, "oldPageList");
            Intrinsics.checkParameterIsNotNull(newPageList, "newPageList");
            // The given lists are kept as they are, with no copy made, so later changes to them
            // change what the callback reports.
            this.oldList = (List<PageData>) oldPageList;
            this.newList = (List<PageData>) newPageList;
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Returning true means DiffUtil never records a content change for a matched pair, so
            // those positions receive no change notification.
            return true;
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            PageData oldPage = this.oldList.get(oldItemPosition);
            PageData newPage = this.newList.get(newItemPosition);
            // areEqual is null-safe: two pages with null chapter ids and the same index also count
            // as the same item.
            return Intrinsics.areEqual(oldPage.chapterId, newPage.chapterId) && oldPage.pageIndex == newPage.pageIndex;
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public int getNewListSize() {
            return this.newList.size();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public int getOldListSize() {
            return this.oldList.size();
        }
    }

    public ComicAdapter(ComicReader comicReader) {
        super(comicReader);
        Intrinsics.checkParameterIsNotNull(comicReader, "comicClient");
    }

    @Override // com.belnevio.comic.lib.recycler.AbsComicAdapter
    public void submitData(List<? extends PageData> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Copying into a new mutable list means later edits to the caller's list do not change
        // what the adapter shows.
        List<PageData> pages = CollectionsKt.toMutableList(data);
        Intrinsics.checkParameterIsNotNull(pages, "<set-?>");
        this.dataList = pages;
        // A full data-set change rebinds every visible item and skips item animations.
        notifyDataSetChanged();
    }
}
