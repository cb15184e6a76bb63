/*
 * Download-page adapter that limits what the selection panel counts to pending items and builds
 * ComicDownloadHolder rows with the current chapter id.
 */
package com.fenrivel.novel.feature.comic.download.adapter;

import android.view.ViewGroup;

import comic.download.model.DownloadItem;

import com.fenrivel.novel.feature.comic.download.holder.BaseComicDlHolder;
import com.fenrivel.novel.feature.comic.download.holder.ComicDownloadHolder;

import java.util.ArrayList;
import java.util.List;

public final class ComicDownloadAdapter extends BaseComicDlAdapter{

    public ComicDownloadAdapter(SelectAllListener selectAllListener) {
        super(selectAllListener);
    }

    @Override
    public List<DownloadItem> getDataList() {
        // Builds a new filtered list on each call, so adding to it leaves the adapter untouched.
        // selectAll still flags every row through the raw field; e.g. with 5 rows of which 3 are
        // pending, selecting all reports a count of 3 out of 3.
        List<DownloadItem> dataList = new ArrayList<>();
        for (DownloadItem downloadItem : super.getDataList()) {
            if (downloadItem.isPending()){
                dataList.add(downloadItem);
            }
        }
        return dataList;
    }

    @Override
    public List<DownloadItem> getSelectedModels() {
        List<DownloadItem> selectedModels = new ArrayList<>();
        for (DownloadItem downloadItem : super.getSelectedModels()) {
            if (downloadItem.isPending()){
                selectedModels.add(downloadItem);
            }
        }
        return selectedModels;
    }

    @Override
    public BaseComicDlHolder createItemHolder(ViewGroup parent,
                                              ItemClickListener itemClickListener, String currentChapterId) {
        return new ComicDownloadHolder(parent, itemClickListener, currentChapterId);
    }
}
