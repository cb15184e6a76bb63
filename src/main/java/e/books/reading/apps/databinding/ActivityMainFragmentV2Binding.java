/*
 * Holds typed references to four views of one layout: three FrameLayout containers and a
 * NovelCommonTabLayout. A subclass finds the views and passes them up through the constructor. The
 * fields are final, so each reference is fixed once the binding is built.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityMainFragmentV2Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout bottomBarLayout;
    @NonNull
    public final android.widget.FrameLayout continueReadContainer;
    @NonNull
    public final android.widget.FrameLayout fragmentFrame;
    @NonNull
    public final com.fenrivel.novel.widget.NovelCommonTabLayout tabLayout;
    /**
     * The argument order is not slot order: the subclass passes bindings[3], [2], [1] and [4] in
     * that order, so a reordered parameter list has to be matched there.
     */
    public ActivityMainFragmentV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout bottomBarLayout
        , android.widget.FrameLayout continueReadContainer
        , android.widget.FrameLayout fragmentFrame
        , com.fenrivel.novel.widget.NovelCommonTabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBarLayout = bottomBarLayout;
        this.continueReadContainer = continueReadContainer;
        this.fragmentFrame = fragmentFrame;
        this.tabLayout = tabLayout;
    }

}
