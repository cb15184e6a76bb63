/*
 * View holder for the reader's loading placeholder page; it only keeps a reference to the loading
 * view from its item view.
 */
package com.fenrivel.novel.feature.comic.provider.pagehandler;

import android.view.View;

import androidx.annotation.NonNull;

import app.comic.ComicReader;

import com.belnevio.comic.lib.recycler.ComicViewHolder;

import ebooks.reader.mytopia.comic.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingViewHolder extends ComicViewHolder {
    public final View loadingView;

    public LoadingViewHolder(@NonNull ComicReader comicReader, @NonNull View view) {
        super(view, comicReader, false);
        Intrinsics.checkNotNullParameter(comicReader, "client");
        Intrinsics.checkNotNullParameter(view, "itemView");
        // Null if the item view has no view with this id.
        this.loadingView = view.findViewById(R.id.view_loading);
    }
}
