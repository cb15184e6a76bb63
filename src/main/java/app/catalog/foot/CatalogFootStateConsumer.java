/*
 * Receives a follow state and pushes it into the foot view: it stores the state in isFollowing,
 * then redraws through updateFollowState.
 */
package app.catalog.foot;

import com.fenrivel.novel.common.adapter.CatalogFootCommonView;

import io.reactivex.functions.Consumer;

public final class CatalogFootStateConsumer<T> implements Consumer<Boolean> {
    public final CatalogFootCommonView footView;

    public CatalogFootStateConsumer(CatalogFootCommonView catalogFootCommonView) {
        this.footView = catalogFootCommonView;
    }

    @Override
    public void accept(Boolean bool) {
        CatalogFootCommonView catalogFootCommonView = this.footView;
        // Unboxing throws on a null Boolean, and the field must be written before
        // updateFollowState reads it.
        catalogFootCommonView.isFollowing = bool.booleanValue();
        CatalogFootCommonView.updateFollowState(this.footView);
    }
}
