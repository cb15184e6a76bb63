/*
 * Lays out the comic reader's RecyclerView with extra off-screen space of half the screen height,
 * so nearby pages are laid out before they scroll into view. The screen height is read once in the
 * constructor and reused on every layout pass.
 */
package com.fenrivel.novel.feature.comic.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.comic.ComicReader;
import app.image.ScreenUtils;

import com.belnevio.comic.lib.recycler.ComicLinearLayoutManager;
import com.belnevio.comic.lib.recycler.ComicRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FizzoComicLayoutManager extends ComicLinearLayoutManager {
    /**
     * Screen height in pixels, read once at construction; because it is final, later changes in
     * screen height are not picked up.
     */
    public final int screenSize;

    public FizzoComicLayoutManager(@NonNull Context context, int i, boolean z, @NonNull ComicRecyclerView comicRecyclerView, @NonNull ComicReader comicReader) {
        super(context, i, z, comicRecyclerView,comicReader);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(comicRecyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(comicReader, "comicClient");
        screenSize = ScreenUtils.getScreenHeight(context);
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        // Integer division halves the height, e.g. a 2400 px screen gives 1200 px of extra layout
        // space.
        return screenSize / 2;
    }

}
