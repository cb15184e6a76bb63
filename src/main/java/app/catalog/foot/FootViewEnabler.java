/*
 * Re-enables the foot's layoutUpdateInfo view when run as an Rx Action.
 */
package app.catalog.foot;

import android.view.View;

import com.fenrivel.novel.common.adapter.CatalogFootCommonView;

import io.reactivex.functions.Action;

public final class FootViewEnabler implements Action {
    public final CatalogFootCommonView footView;

    public FootViewEnabler(CatalogFootCommonView catalogFootCommonView) {
        this.footView = catalogFootCommonView;
    }

    @Override
    public final void run() {
        View view = this.footView.layoutUpdateInfo;
        // The view may not exist yet, and a null field makes this a no-op.
        if (view != null) {
            view.setEnabled(true);
        }
    }
}
