/*
 * Base RecyclerView adapter that turns a list of pages into typed view holders using the registry
 * held by the reader. getItemViewType maps each page's runtime class to a view type through
 * typesByClass. onCreateViewHolder maps that type back to a factory through factoriesByType, and
 * wraps the page view in a container when the change-chapter handler supplies start or end views.
 * Binding, attach and detach are handed to ComicViewHolder, so every factory must produce that
 * holder type or the casts here throw. Subclasses decide how dataList is replaced in submitData.
 */
package com.belnevio.comic.lib.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.comic.ComicReader;
import app.comic.event.PageData;
import app.comic.listener.HolderFactory;
import app.comic.listener.Marker;
import app.comic.listener.ViewHolderCreator;
import app.comic.pagescroll.ComponentRegistry;

import com.belnevio.comic.lib.view.ViewHolderContainer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbsComicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list indexed by adapter position; getItemCount and binding read it, and submitData
     * in subclasses swaps in a new list.
     */
    public List<PageData> dataList;
    public final ComicReader comicClient;

    public AbsComicAdapter(ComicReader comicReader) {
        Intrinsics.checkParameterIsNotNull(comicReader, "comicClient");
        this.comicClient = comicReader;
        this.dataList = new ArrayList<>();
    }

    /**
     * Implementations replace dataList and tell the RecyclerView so the new item count and types
     * are picked up.
     */
    public abstract void submitData(List<? extends PageData> list);

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.dataList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        ComponentRegistry registry = this.comicClient.pageViewHolderProxy;
        // The page's runtime class is the lookup key, so each concrete page class needs its own
        // registered type or this throws IllegalArgumentException.
        Class<?> clazz = this.dataList.get(position).getClass();
        Integer type = registry.typesByClass.get(clazz);
        if (type == null) {
            throw new IllegalArgumentException("class " + clazz + " has no type");
        }
        return type;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        View view;
        ComicViewHolder comicViewHolder = (ComicViewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(comicViewHolder, "comicViewHolder");
        View itemView = comicViewHolder.itemView;
        // When the item view is a container, its main view is the one whose layout params are
        // rewritten after binding; otherwise the item view itself is used and nothing is
        // rewritten.
        ViewHolderContainer viewHolderContainer = (ViewHolderContainer) (!(itemView instanceof ViewHolderContainer) ? null : itemView);
        if (viewHolderContainer == null || (view = viewHolderContainer.getMainView()) == null) {
            view = comicViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "comicViewHolder.itemView");
        }
        // Binding runs before the layout-param rewrite below, so params the holder sets during
        // bind are carried into the new FrameLayout params.
        comicViewHolder.bind(this.dataList.get(position));
        // A wrapped main view needs layout params that fit its FrameLayout container
        if (!Intrinsics.areEqual(view, comicViewHolder.itemView)) {
            view.setLayoutParams(new FrameLayout.LayoutParams(view.getLayoutParams()));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ComicViewHolder onCreateViewHolder;
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        // A view type with no registered factory falls through to the exception at the end of this
        // method.
        Marker marker = this.comicClient.pageViewHolderProxy.factoriesByType.get(viewType);
        if (marker != null) {
            if (marker instanceof HolderFactory) {
                // The handler is asked for the start view with true and the end view with false;
                // if both are null the factory's view becomes the item view directly, otherwise it
                // is wrapped together with them.
                View startView = this.comicClient.changeChapterHandler.getView(true);
                View endView = this.comicClient.changeChapterHandler.getView(false);
                HolderFactory holderFactory = (HolderFactory) marker;
                View createView = holderFactory.createView(viewGroup);
                if (startView == null && endView == null) {
                    onCreateViewHolder = holderFactory.createHolder(createView);
                } else {
                    Context context = viewGroup.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "viewGroup.context");
                    onCreateViewHolder = holderFactory.createHolder(new ViewHolderContainer(context, null, 0, this.comicClient, createView, startView, endView, 6));
                }
            } else if (marker instanceof ViewHolderCreator) {
                // Creators build the whole holder from the parent themselves, so their views are
                // never wrapped in a container.
                onCreateViewHolder = ((ViewHolderCreator) marker).onCreateViewHolder(viewGroup);
            } else {
                throw new IllegalArgumentException("viewHolderFactory " + marker.getClass() + " is not recognized");
            }
            return onCreateViewHolder;
        }
        throw new IllegalArgumentException("viewType " + viewType + " has no IViewHolderFactory");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        ComicViewHolder comicViewHolder = (ComicViewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(comicViewHolder, "holder");
        comicViewHolder.onAttached();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        ComicViewHolder comicViewHolder = (ComicViewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(comicViewHolder, "holder");
        comicViewHolder.onDetached();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // The cast still runs, so a holder that is not a ComicViewHolder fails here with
        // ClassCastException.
        Intrinsics.checkParameterIsNotNull((ComicViewHolder) viewHolder, "holder");
    }
}
