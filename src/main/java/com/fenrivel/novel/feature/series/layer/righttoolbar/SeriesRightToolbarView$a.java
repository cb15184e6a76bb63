/*
 * Configures an AnimatorBuilder for the collected state by adding a FadeOutPlayLambda for the
 * given collect group. SeriesRightToolbarView uses it when an item becomes collected with
 * animation.
 */
package com.fenrivel.novel.feature.series.layer.righttoolbar;

import android.widget.LinearLayout;

import app.anim.AnimatorBuilder;
import series.toolbar.FadeOutPlayLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeriesRightToolbarView$a extends Lambda implements Function1
{
    public final LinearLayout collectGroup;

    public SeriesRightToolbarView$a(LinearLayout collectGroup)
    {
        super(1);
        this.collectGroup = collectGroup;
    }

    @Override
    public Object invoke(Object obj)
    {
        // Function1 bridge: casts the raw argument to AnimatorBuilder and returns Unit.INSTANCE.
        invoke((AnimatorBuilder)obj);
        return Unit.INSTANCE;
    }

    public void invoke(AnimatorBuilder builder)
    {
        builder.add(new FadeOutPlayLambda(collectGroup));
    }
}
