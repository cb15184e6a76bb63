/*
 * Handles the foot's other permission button. After reporting the click, it passes false and the
 * book to CatalogFootCommonView.handlePermissionChoice without opening any settings screen.
 */
package app.catalog.foot;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.common.adapter.CatalogFootCommonView;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

public final class CatalogFootRequestClickListener implements View.OnClickListener {
    public final CatalogFootCommonView footView;

    public final ApiBookInfo bookInfo;

    public CatalogFootRequestClickListener(CatalogFootCommonView catalogFootCommonView, ApiBookInfo apiBookInfo) {
        this.footView = catalogFootCommonView;
        this.bookInfo = apiBookInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // false is the counterpart of the true passed by CatalogFootLoginClickListener, which also
        // opens notification settings.
        CatalogFootCommonView.handlePermissionChoice(this.footView, false, this.bookInfo);
    }
}
