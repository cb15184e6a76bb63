/*
 * Forwards a click on the catalog foot to CatalogFootCommonView.onFootClick, after first reporting
 * it to the APM click agent.
 */
package app.catalog.foot;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.common.adapter.CatalogFootCommonView;

public final class CatalogFootClickListener implements View.OnClickListener {
    public final CatalogFootCommonView footView;

    public CatalogFootClickListener(CatalogFootCommonView catalogFootCommonView) {
        this.footView = catalogFootCommonView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // onFootClick is static, so the stored foot view goes in as its first argument.
        CatalogFootCommonView.onFootClick(this.footView, view);
    }
}
