/*
 * Creates view holders for resolution items in a recycler list, giving each ComicResolutionHolder
 * its parent and the single ComicReader passed at construction, so every row shares that reader.
 */
package app.comic.reader.resolution.holder;

import android.view.ViewGroup;

import app.comic.ComicReader;
import app.ui.adapter.holder.ViewHolderFactory;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.comic.ui.holder.ComicResolutionHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ComicResolutionHolderFactory implements ViewHolderFactory<ComicResolutionHolder.ResolutionItem> {
    public final ComicReader client;

    public ComicResolutionHolderFactory(ComicReader client) {
        // A null reader is rejected here rather than when a holder is first created.
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }

    @Override
    public AbsRecyclerViewHolder<ComicResolutionHolder.ResolutionItem> createViewHolder(ViewGroup parent) {
        // Each call builds a new holder; the factory keeps none.
        return new ComicResolutionHolder(parent, this.client);
    }
}
