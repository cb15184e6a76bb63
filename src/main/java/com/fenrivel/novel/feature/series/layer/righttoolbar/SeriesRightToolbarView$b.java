/*
 * Configures an AnimatorBuilder for the uncollected state. It adds a FadeInPlayLambda for the
 * collect group and sets the builder's onEnd to a CollectTextAlphaLambda bound to the toolbar.
 * SeriesRightToolbarView uses it when an item is removed from the shelf with animation.
 */
package com.fenrivel.novel.feature.series.layer.righttoolbar;

import android.widget.LinearLayout;

import app.anim.AnimatorBuilder;
import series.toolbar.CollectTextAlphaLambda;
import series.toolbar.FadeInPlayLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeriesRightToolbarView$b extends Lambda implements Function1
{
    public final LinearLayout collectGroup;
    public final SeriesRightToolbarView toolbarView;

    @Override
    public Object invoke(Object obj)
    {
        invoke((AnimatorBuilder)obj);
        return Unit.INSTANCE;
    }

    public void invoke(AnimatorBuilder builder)
    {
        builder.add(new FadeInPlayLambda(collectGroup));
        builder.onEnd = new CollectTextAlphaLambda(toolbarView);
    }

    public SeriesRightToolbarView$b(LinearLayout collectGroup, SeriesRightToolbarView toolbarView)
    {
        super(1);
        this.collectGroup = collectGroup;
        this.toolbarView = toolbarView;
    }
}
