/*
 * Holds direct, final references to nine views of one layout, so callers can reach them without
 * searching the view tree. The subclass FragmentComicBindingImpl looks the views up and passes
 * them to the constructor, which stores each one once. The @NonNull annotations mark every field
 * as always set, which depends on the lookup finding each view.
 */
package com.fenrivel.novel.feature.comic.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenrivel.novel.feature.comic.ui.ComicViewLayout;
import com.fenrivel.novel.feature.comic.ui.widget.ComicChapterInfoView;
import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom;
import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderHeader;

public abstract class FragmentComicBinding extends ViewDataBinding {
    @NonNull
    public final ComicChapterInfoView chapterInfoView;
    @NonNull
    public final ComicReaderBottom bottomNav;
    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final ComicReaderHeader headerNav;
    @NonNull
    public final FrameLayout containerBottom;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ComicViewLayout layoutComicView;
    @NonNull
    public final View layoutComicViewTopLayout;
    @NonNull
    public final FrameLayout rootFrame;
    /**
     * The header and bottom arguments arrive as comicHeaderNav and comicBottomNav and are stored
     * under the shorter names headerNav and bottomNav. The other seven keep their parameter names.
     */
    public FragmentComicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ComicChapterInfoView chapterInfoView
        , ComicReaderBottom comicBottomNav
        , ConstraintLayout constraintContainer
        , ComicReaderHeader comicHeaderNav
        , FrameLayout containerBottom
        , DrawerLayout drawerLayout
        , ComicViewLayout layoutComicView
        , View layoutComicViewTopLayout
        , FrameLayout rootFrame
    ) {
        // The base class receives the binding component, the root view and the count of observed
        // local fields before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterInfoView = chapterInfoView;
        this.bottomNav = comicBottomNav;
        this.constraintContainer = constraintContainer;
        this.headerNav = comicHeaderNav;
        this.containerBottom = containerBottom;
        this.drawerLayout = drawerLayout;
        this.layoutComicView = layoutComicView;
        this.layoutComicViewTopLayout = layoutComicViewTopLayout;
        this.rootFrame = rootFrame;
    }
}
