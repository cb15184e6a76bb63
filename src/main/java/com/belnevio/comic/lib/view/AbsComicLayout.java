/*
 * Base frame layout for a comic reader screen. A subclass supplies the layout resource to inflate
 * and the ComicView to use; this class takes the recycler view from the ComicView and installs a
 * factory that builds a ComicLinearLayoutManager from the page-turn mode. As a TouchListener it
 * offers each tap gesture to the reader's uiEventListener first. For double tap and long press, it
 * scrolls the recycler itself when the listener returns false and double tap is enabled.
 * setComicClient must be called before any gesture or layout-manager request, because each read of
 * comicClient throws while it is unset.
 */
package com.belnevio.comic.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.comic.ComicReader;
import app.comic.event.ClickArgs;
import app.comic.event.PageTurnMode;
import app.comic.listener.LayoutManagerFactory;
import app.comic.listener.TouchListener;

import com.belnevio.comic.lib.recycler.ComicLinearLayoutManager;
import com.belnevio.comic.lib.recycler.ComicRecyclerView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbsComicLayout extends FrameLayout implements TouchListener {
    public final ComicView comicView;
    public final ComicRecyclerView recyclerView;
    public ComicReader comicClient;

    public AbsComicLayout(Context context) {
        this(context, null, 0);
    }

    public AbsComicLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AbsComicLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflation runs before createComicView, so the subclass can find views from its layout
        // there; both abstract methods run inside this constructor, before any subclass field
        // initialisers.
        View.inflate(context, getLayoutId(), this);
        this.comicView = createComicView();
        this.recyclerView = this.comicView.getRecyclerView();
        this.recyclerView.setLayoutManagerProvider(new LayoutManagerFactory() {
            @Override
            public LinearLayoutManager createLayoutManager(PageTurnMode pageTurnMode) {
                Intrinsics.checkParameterIsNotNull(pageTurnMode, "pageTurnMode");

                // Ordinals 1 and 2 give a horizontal manager (orientation 0), with 2 using reverse
                // layout; 0 and 3 give a vertical, non-reversed manager; any other ordinal throws
                // NoWhenBranchMatchedException.
                switch (pageTurnMode.ordinal()) {
                    case 1:
                        Context context = AbsComicLayout.this.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context, "context");
                        // getComicClient throws here if no client has been set when the manager is
                        // requested.
                        return new ComicLinearLayoutManager(context, 0, false, AbsComicLayout.this.recyclerView, AbsComicLayout.this.getComicClient());
                    case 2:
                        Context context2 = AbsComicLayout.this.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                        return new ComicLinearLayoutManager(context2, 0, true, AbsComicLayout.this.recyclerView, AbsComicLayout.this.getComicClient());
                    case 0:
                    case 3:
                        Context context3 = AbsComicLayout.this.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context3, "context");
                        return new ComicLinearLayoutManager(context3, 1, false, AbsComicLayout.this.recyclerView, AbsComicLayout.this.getComicClient());
                }

                throw new NoWhenBranchMatchedException();
            }
        });
    }

    public abstract ComicView createComicView();

    public abstract int getLayoutId();

    @Override
    public void onSingleTap(ClickArgs args) {
        Intrinsics.checkParameterIsNotNull(args, "args");
        ComicReader comicReader = this.comicClient;
        if (comicReader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("comicClient");
            throw null;
        }
        comicReader.uiEventListener.onSingleTap(args);
    }

    @Override
    public void onDoubleTap(ClickArgs args) {
        Intrinsics.checkParameterIsNotNull(args, "args");
        ComicReader comicReader = this.comicClient;
        if (comicReader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("comicClient");
            throw null;
        }
        // A true return means the listener consumed the tap, and the default scroll is skipped.
        if (!comicReader.uiEventListener.onDoubleTap(args)) {
            ComicReader comicReader2 = this.comicClient;
            if (comicReader2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("comicClient");
                throw null;
            }
            if (comicReader2.comicConfig.isDoubleTapEnabled()) {
                int ordinal;
                ComicReader comicReader3 = this.comicClient;
                if (comicReader3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("comicClient");
                    throw null;
                }

                // Modes 1 and 2 page sideways, modes 0 and 3 scroll two thirds of the height.
                ordinal = comicReader3.comicConfig.getPageTurnMode().ordinal();
                switch (ordinal) {
                    case 0:
                    case 3:
                        // Example: a measured height of 900 scrolls 900 / 3 * 2 = 600 px forward,
                        // and the float is truncated to an int.
                        recyclerView.scrollByAnimated(0, (int) (((float) getMeasuredHeight()) / 3.0f * 2.0f));
                        break;
                    case 1:
                        // Mode 1 moves one full width forward; mode 2 moves one width the opposite
                        // way, matching its reverse-layout manager.
                        recyclerView.scrollByAnimated(getMeasuredWidth(), 0);
                        break;
                    case 2:
                        recyclerView.scrollByAnimated(-getMeasuredWidth(), 0);
                        break;
                }

            }
        }
    }

    @Override
    public void onLongPress(ClickArgs args) {
        Intrinsics.checkParameterIsNotNull(args, "args");
        ComicReader comicReader = this.comicClient;
        if (comicReader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("comicClient");
            throw null;
        }
        if (!comicReader.uiEventListener.onLongPress(args)) {
            ComicReader comicReader2 = this.comicClient;
            if (comicReader2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("comicClient");
                throw null;
            }
            // Long press reuses the double-tap setting and scrolls opposite to onDoubleTap.
            if (comicReader2.comicConfig.isDoubleTapEnabled()) {
                int ordinal;
                ComicReader comicReader3 = this.comicClient;
                if (comicReader3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("comicClient");
                    throw null;
                }

                ordinal = comicReader3.comicConfig.getPageTurnMode().ordinal();
                switch (ordinal) {
                    case 0:
                    case 3:
                        // Example: a height of 900 gives -900 / 3 * 2 = -600 px, back by two
                        // thirds of the view.
                        recyclerView.scrollByAnimated(0, (int) (((float) (-getMeasuredHeight())) / 3.0f * 2.0f));
                        break;
                    case 1:
                        recyclerView.scrollByAnimated(-getMeasuredWidth(), 0);
                        break;
                    case 2:
                        recyclerView.scrollByAnimated(getMeasuredWidth(), 0);
                        break;
                }
            }
        }
    }

    /**
     * While no client is set, this throws UninitializedPropertyAccessException instead of
     * returning null.
     */
    public final ComicReader getComicClient() {
        ComicReader comicReader = this.comicClient;
        if (comicReader != null) {
            return comicReader;
        }
        Intrinsics.throwUninitializedPropertyAccessException("comicClient");
        throw null;
    }

    public final ComicRecyclerView getComicRecyclerView() {
        return this.recyclerView;
    }

    public final void setComicClient(ComicReader comicReader) {
        // A null argument is rejected by checkParameterIsNotNull before the field is assigned.
        Intrinsics.checkParameterIsNotNull(comicReader, "<set-?>");
        this.comicClient = comicReader;
    }
}
