/*
 * Scroll listener that turns every RecyclerView scroll-state change into a RECYCLERVIEW_SCROLL
 * touch event on the reader's shared observable state. The stateKeyId of the wrapped listener
 * picks which reader state instance gets the event. onScrolled only logs and changes no state.
 */
package com.fenrivel.novel.feature.comic.provider;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import comic.chapter.ComicUiEventListener;
import comic.reader.state.ComicReaderState;
import comic.reader.state.ObservableState;
import comic.reader.state.event.ComicReaderTouchData;
import comic.reader.state.event.TouchEventType;

import kotlin.jvm.internal.Intrinsics;

public final class UIEventListenerImpl$attachReaderView$1 extends RecyclerView.OnScrollListener {
    /**
     * Supplies stateKeyId, the key used to look up the ComicReaderState instance that receives
     * touch events.
     */
    public final ComicUiEventListener listener;

    public UIEventListenerImpl$attachReaderView$1(ComicUiEventListener listener) {
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        ComicUiEventListener.LOG.log(3, "onScrollStateChanged");
        ComicReaderState companion = ComicReaderState.instance;
        // Fetches the touch-event observable of the state registered under this reader's key, so
        // several readers keep separate touch state.
        ObservableState observableState = ComicReaderState.getInstance(this.listener.stateKeyId).viewState.touchEvent;
        ((ComicReaderTouchData) observableState.value).setEventType(TouchEventType.RECYCLERVIEW_SCROLL);
        // The event type is written into the existing value object instead of a new one, so
        // observers learn of it only through this explicit notify.
        observableState.notifyListeners();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        ComicUiEventListener.LOG.log(3, "onScrolled");
    }
}
