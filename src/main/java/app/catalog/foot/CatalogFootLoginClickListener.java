/*
 * Handles a click that sends the user to notification settings. It sets the foot's isGoToSet flag,
 * opens the settings when the host is an AbsActivity, and records the choice as true for the book.
 */
package app.catalog.foot;

import android.app.Activity;
import android.view.View;

import app.settings.ssconfig.AppUtilsKt;
import app.share.util.ShareUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.common.adapter.CatalogFootCommonView;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

public final class CatalogFootLoginClickListener implements View.OnClickListener {
    public final CatalogFootCommonView footView;

    public final ApiBookInfo bookInfo;

    public CatalogFootLoginClickListener(CatalogFootCommonView catalogFootCommonView, ApiBookInfo apiBookInfo) {
        this.footView = catalogFootCommonView;
        this.bookInfo = apiBookInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // Set first, so the flag is true even when no activity is found and settings never open.
        this.footView.isGoToSet = true;
        Activity findActivity = ShareUtils.findActivity(this.footView.getContext());
        // A context that does not resolve to an AbsActivity skips opening settings, but the choice
        // below is still recorded.
        if (findActivity instanceof AbsActivity) {
            AppUtilsKt.openNotificationSettings((AbsActivity) findActivity, null, null);
        }
        CatalogFootCommonView.handlePermissionChoice(this.footView, true, this.bookInfo);
    }
}
