/*
 * Applies each collect state from an RxJava stream to the toolbar, passing false as the second
 * argument where the tap path passes true.
 */
package series.toolbar;

import com.fenrivel.novel.feature.series.layer.righttoolbar.SeriesRightToolbarView;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class CollectStateConsumer implements Consumer {
    public final SeriesRightToolbarView $toolbar;

    public CollectStateConsumer(SeriesRightToolbarView toolbar) {
        this.$toolbar = toolbar;
    }

    @Override
    public void accept(Object val) {
        // A value that is not a Boolean throws ClassCastException here, and a null one fails the
        // check below before the toolbar is touched.
        Boolean isCollect = (Boolean) val;
        SeriesRightToolbarView toolbar = this.$toolbar;
        Intrinsics.checkNotNullExpressionValue(isCollect, "isCollect");
        toolbar.changeCollectStatus2(isCollect, false);
    }
}
